// Stand-in for Minecraft's Framebuffer (class_276): a render target, here an ARGB image in memory.
package net.minecraft;

public class class_276 {
    public final int field_1482;
    public final int field_1481;
    public final class_1011 image;

    public class_276(int width, int height) {
        this.field_1482 = width;
        this.field_1481 = height;
        this.image = new class_1011(width, height, false);
    }
}
