package me.darth.darthchameleon.paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Pixel helpers for painting. A pixel travels packed in one long: x in the high half, y in the
 * low half.
 */
public final class PaintOps {
    private PaintOps() {
    }

    /**
     * The pixels of a round brush stamp of {@code radius} around (cx, cy) that lie inside a
     * {@code size} x {@code size} canvas.
     */
    public static List<Long> brushPixels(int cx, int cy, int radius, int size) {
        List<Long> pixels = new ArrayList<>();
        for (int y = cy - radius; y <= cy + radius; y++) {
            for (int x = cx - radius; x <= cx + radius; x++) {
                int dx = x - cx;
                int dy = y - cy;
                if (dx * dx + dy * dy <= radius * radius && x >= 0 && y >= 0 && x < size && y < size) {
                    pixels.add(pack(x, y));
                }
            }
        }
        return pixels;
    }

    private static long pack(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    public static int unpackX(long packed) {
        return (int) (packed >> 32);
    }

    public static int unpackY(long packed) {
        return (int) packed;
    }
}
