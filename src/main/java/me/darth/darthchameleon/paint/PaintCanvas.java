package me.darth.darthchameleon.paint;

import java.util.Arrays;

/**
 * A 256×256 ARGB paint canvas holding every body-part cuboid in the
 * {@link CuboidUv} layout, each texel painted at 4×. Initialized with every
 * part filled white and the rest transparent.
 */
public final class PaintCanvas {
    /**
     * 64 texels × CANVAS_SCALE 4.
     */
    public static final int SIZE = 256;

    private static final int WHITE = 0xFFFFFFFF;
    private static final int TRANSPARENT = 0x00000000;

    /**
     * Row-major storage: index = y * SIZE + x.
     */
    private final int[] pixels = new int[SIZE * SIZE];

    public static final int BRUSH_SIZE = 4;

    public PaintCanvas() {
        reset();
    }

    /** Clears everything and fills every part white. */
    public void reset() {
        // Clear to transparent first so that only the face rects end up white.
        Arrays.fill(pixels, TRANSPARENT);
        for (BodyPart part : BodyPart.values()) {
            fillPart(part, WHITE);
        }
    }

    public int get(int x, int y) {
        return pixels[y * SIZE + x];
    }

    private void set(int x, int y, int argb) {
        // Writes outside the canvas are dropped, so brush stamps and blocks may hang over the
        // edges.
        if (x >= 0 && y >= 0 && x < SIZE && y < SIZE) {
            pixels[y * SIZE + x] = argb;
        }
    }

    /** Brush stamp around (cx, cy) in canvas pixel coordinates. */
    public void brush(int cx, int cy, int radius, int argb) {
        for (long p : PaintOps.brushPixels(cx, cy, radius, SIZE)) {
            set(PaintOps.unpackX(p), PaintOps.unpackY(p), argb);
        }
    }

    /** Paints a 4×4 square of canvas pixels starting at (px, py). */
    public void paintBlock(int px, int py, int argb) {
        // px and py are canvas pixels as returned by CuboidUv.canvasPixel, already scaled by 4.
        for (int y = py; y < py + CuboidUv.CANVAS_SCALE; y++) {
            for (int x = px; x < px + CuboidUv.CANVAS_SCALE; x++) {
                set(x, y, argb);
            }
        }
    }

    /** Fills a part's six faces with a color. */
    public void fillPart(BodyPart part, int argb) {
        for (int[] r : CuboidUv.baseRects(part)) {
            // Texel rects become canvas pixel rects. HEAD NORTH {8,8,8,8} covers pixels 32..63 on
            // both axes.
            int x0 = r[0] * CuboidUv.CANVAS_SCALE;
            int y0 = r[1] * CuboidUv.CANVAS_SCALE;
            int w = r[2] * CuboidUv.CANVAS_SCALE;
            int h = r[3] * CuboidUv.CANVAS_SCALE;
            for (int y = y0; y < y0 + h; y++) {
                for (int x = x0; x < x0 + w; x++) {
                    set(x, y, argb);
                }
            }
        }
    }

    /** The live pixel buffer (read-only by convention). */
    public int[] pixels() {
        // This is the same array the canvas writes to, so later painting is visible through it.
        return pixels;
    }

    /** zlib-compressed snapshot of the pixels. */
    public byte[] snapshot() {
        return PaintSnapshot.compress(pixels);
    }

    /** Loads a snapshot previously produced by {@link #snapshot()}. */
    public void load(byte[] snapshot) {
        // The decoded array always has exactly pixels.length entries.
        int[] decoded = PaintSnapshot.decompress(snapshot, pixels.length);
        System.arraycopy(decoded, 0, pixels, 0, pixels.length);
    }
}
