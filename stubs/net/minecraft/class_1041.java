// Stand-in for Minecraft's Window (class_1041): the framebuffer size and the GUI scale.
package net.minecraft;

public class class_1041 {
    public final int width;
    public final int height;
    public final int scale;

    public class_1041(int width, int height, int scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    public int method_4486() {
        return width / scale;
    }

    public int method_4502() {
        return height / scale;
    }
}
