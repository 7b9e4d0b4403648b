// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): the client's connection while in a world.
package net.minecraft;

public class class_634 {
}
