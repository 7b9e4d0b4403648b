// Stand-in for Minecraft's Packet (class_2596): something sent to a client; its toString is what the
// player sees.
package net.minecraft;

public interface class_2596 {
}
