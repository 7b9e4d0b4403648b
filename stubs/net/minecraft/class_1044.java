// Stand-in for Minecraft's AbstractTexture (class_1044): a texture the texture manager can keep.
package net.minecraft;

public abstract class class_1044 {
}
