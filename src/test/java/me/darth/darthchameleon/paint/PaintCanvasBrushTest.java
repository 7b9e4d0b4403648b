/*
 * Checks that PaintCanvas.brush stamps a filled disc of the given radius around a pixel, and that
 * PaintOps.brushPixels drops the pixels outside the canvas.
 */
package me.darth.darthchameleon.paint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PaintCanvasBrushTest {
    private static final int RED = 0xFFFF0000;

    @Test
    void brushStampsARoundDisc() {
        PaintCanvas canvas = new PaintCanvas();
        // Radius 2 keeps pixels within distance 2: (201, 201) lies about 1.41 away, while (202,
        // 202) lies about 2.83 away. Pixel 200,200 lies on no face, so unpainted pixels there read
        // 0.
        canvas.brush(200, 200, 2, RED);
        assertEquals(RED, canvas.get(200, 200));
        assertEquals(RED, canvas.get(202, 200));
        assertEquals(RED, canvas.get(200, 198));
        assertEquals(RED, canvas.get(201, 201));
        // The corners of the bounding square lie outside the circle.
        assertEquals(0, canvas.get(202, 202));
        assertEquals(0, canvas.get(198, 198));
        assertEquals(0, canvas.get(203, 200));
    }

    @Test
    void brushIsClippedAtTheCanvasEdges() {
        // The radius-1 disc at the corner has five pixels, but only the centre and its right and
        // lower neighbours lie on the canvas.
        assertEquals(3, PaintOps.brushPixels(0, 0, 1, PaintCanvas.SIZE).size());
        for (long p : PaintOps.brushPixels(255, 255, 3, PaintCanvas.SIZE)) {
            int x = PaintOps.unpackX(p);
            int y = PaintOps.unpackY(p);
            assertTrue(x >= 200 && x <= 255 && y >= 200 && y <= 255, x + "," + y);
        }
        PaintCanvas canvas = new PaintCanvas();
        canvas.brush(255, 255, 3, RED);
        assertEquals(RED, canvas.get(252, 255));
    }
}
