/*
 * Checks PaintCanvas's own pixel rules. A new canvas is white on every face texel and 0 elsewhere,
 * fillPart paints only one part's faces, and reset brings the white back. paintBlock sets a 4-by-4
 * block that is clipped at the edges. Snapshots round-trip, are rejected when malformed, and still
 * decode when cut short.
 */
package me.darth.darthchameleon.paint;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PaintCanvasTest {
    private static final int WHITE = 0xFFFFFFFF;
    private static final int RED = 0xFFFF0000;

    private static long count(PaintCanvas canvas, int argb) {
        return Arrays.stream(canvas.pixels()).filter(p -> p == argb).count();
    }

    @Test
    void freshCanvasIsWhiteOnEveryFaceAndFillPartStaysInsideItsFaces() {
        PaintCanvas canvas = new PaintCanvas();
        // Texels of all 36 faces: head 384, torso 352, four limbs 224 each; 16 pixels a texel.
        assertEquals(1632 * 16, count(canvas, WHITE));
        // The remaining 65536 - 26112 = 39424 pixels lie on no face and stay 0.
        assertEquals(PaintCanvas.SIZE * PaintCanvas.SIZE - 1632 * 16, count(canvas, 0));
        canvas.fillPart(BodyPart.TORSO, RED);
        assertEquals(352 * 16, count(canvas, RED));
        // Pixels 80,80 and 159,127 are texels (20, 20) and (39, 31): the first texel of the
        // torso's front and the last of its back. Texel (40, 20) stays white, so it belongs to
        // another part, and texel (16, 16) reads 0, so no face covers it.
        assertEquals(RED, canvas.get(80, 80));
        assertEquals(RED, canvas.get(159, 127));
        assertEquals(WHITE, canvas.get(160, 80));
        assertEquals(WHITE, canvas.get(32, 32));
        assertEquals(0, canvas.get(64, 64));
        canvas.reset();
        assertEquals(WHITE, canvas.get(80, 80));
        assertEquals(1632 * 16, count(canvas, WHITE));
    }

    @Test
    void paintBlockCoversOneTexelAndIsClippedAtTheEdges() {
        PaintCanvas canvas = new PaintCanvas();
        // The block is not snapped to the texel grid, so it covers pixels 33..36 across and 34..37
        // down.
        canvas.paintBlock(33, 34, RED);
        assertEquals(16, count(canvas, RED));
        assertEquals(RED, canvas.get(33, 34));
        assertEquals(RED, canvas.get(36, 37));
        assertEquals(WHITE, canvas.get(37, 34));
        assertEquals(WHITE, canvas.get(33, 38));
        // At 254,254 only a 2-by-2 corner fits. At -2,-3 only pixels (0, 0) and (1, 0) remain,
        // which gives 16 + 4 + 2.
        canvas.paintBlock(254, 254, RED);
        canvas.paintBlock(-2, -3, RED);
        assertEquals(RED, canvas.get(255, 255));
        assertEquals(0, canvas.get(253, 253));
        assertEquals(RED, canvas.get(1, 0));
        assertEquals(16 + 4 + 2, count(canvas, RED));
    }

    @Test
    void snapshotRoundTripsAndCorruptOrShortDataIsHandled() {
        PaintCanvas canvas = new PaintCanvas();
        canvas.fillPart(BodyPart.HEAD, 0x80123456);
        canvas.paintBlock(120, 200, 0x7F00FF01);
        PaintCanvas copy = new PaintCanvas();
        copy.fillPart(BodyPart.TORSO, RED);
        // load replaces every pixel of copy, including the red torso, and the alpha values below
        // 0xFF come through unchanged.
        copy.load(canvas.snapshot());
        assertArrayEquals(canvas.pixels(), copy.pixels());
        assertThrows(IllegalArgumentException.class, () -> copy.load(new byte[]{1, 2, 3, 4, 5}));
        int[] pixels = new int[4096];
        for (int i = 0; i < pixels.length; i++) {
            // The multiplier is odd, so all 4096 values differ.
            pixels[i] = (i + 1) * 0x9E3779B1;
        }
        byte[] whole = PaintSnapshot.compress(pixels);
        // Decompressing half the bytes still returns the full length that was asked for. The start
        // is restored and the missing tail is left at 0, with no exception thrown.
        int[] cut = PaintSnapshot.decompress(Arrays.copyOf(whole, whole.length / 2), pixels.length);
        assertEquals(pixels.length, cut.length);
        assertEquals(pixels[0], cut[0]);
        assertEquals(0, cut[pixels.length - 1]);
    }
}
