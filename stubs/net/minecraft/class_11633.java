// Stand-in for Minecraft's DebugHudProfile (class_11633): which debug overlay entries are shown.
package net.minecraft;

public class class_11633 {
}
