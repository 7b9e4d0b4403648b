// Stand-in for Minecraft's NativeImage (class_1011): an image of ARGB pixels, row by row.
package net.minecraft;

public class class_1011 implements AutoCloseable {
    private final int width;
    private final int height;
    final int[] pixels;

    /**
     * useStb is ignored, and the pixels live in a Java array rather than in native memory as in
     * Minecraft.
     */
    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public int method_4307() {
        return width;
    }

    public int method_4323() {
        return height;
    }

    public int method_61940(int x, int y) {
        return pixels[index(x, y)];
    }

    public void method_61941(int x, int y, int argb) {
        pixels[index(x, y)] = argb;
    }

    /** Sets every pixel of the w x h rectangle at (x, y). */
    public void method_4326(int x, int y, int w, int h, int argb) {
        for (int py = y; py < y + h; py++) {
            for (int px = x; px < x + w; px++) {
                method_61941(px, py, argb);
            }
        }
    }

    public int[] copyPixels() {
        return pixels.clone();
    }

    private int index(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside " + width + "x" + height);
        }
        return y * width + x;
    }

    /**
     * Frees nothing, unlike Minecraft, where a closed image releases its memory and can no longer
     * be read.
     */
    @Override
    public void close() {
    }
}
