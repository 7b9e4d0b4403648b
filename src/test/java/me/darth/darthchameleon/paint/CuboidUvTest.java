/*
 * Checks the skin layout that CuboidUv gives each body part and how canvasPixel maps a
 * face-relative position to a canvas pixel, four pixels to a texel. Rectangles are {u, v, width,
 * height} in texels.
 */
package me.darth.darthchameleon.paint;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class CuboidUvTest {
    @Test
    void facesUnfoldAsTheSkinCrossAndNeverOverlap() {
        // TORSO in Face order: DOWN, UP, WEST, EAST, NORTH, SOUTH.
        int[][] torso = {{20, 16, 8, 4}, {28, 16, 8, 4}, {16, 20, 4, 12}, {28, 20, 4, 12}, {20, 20, 8, 12}, {32, 20, 8, 12}};
        // baseRects lists a part's faces indexed by Face ordinal, which the loop below relies on.
        List<int[]> rects = CuboidUv.baseRects(BodyPart.TORSO);
        for (Face face : Face.values()) {
            assertArrayEquals(torso[face.ordinal()], rects.get(face.ordinal()), face.name());
        }
        assertArrayEquals(new int[]{8, 8, 8, 8}, CuboidUv.faceRect(BodyPart.HEAD, Face.NORTH));
        assertArrayEquals(new int[]{36, 52, 4, 12}, CuboidUv.faceRect(BodyPart.LEFT_ARM, Face.NORTH));
        // Each texel records the first part to claim it, and a second claim fails the test. A
        // rectangle past 64 texels would fail on the array bounds.
        BodyPart[][] owner = new BodyPart[64][64];
        for (BodyPart part : BodyPart.values()) {
            for (int[] r : CuboidUv.baseRects(part)) {
                for (int v = r[1]; v < r[1] + r[3]; v++) {
                    for (int u = r[0]; u < r[0] + r[2]; u++) {
                        assertNull(owner[v][u], part + " overlaps " + owner[v][u] + " at " + u + "," + v);
                        owner[v][u] = part;
                    }
                }
            }
        }
    }

    @Test
    void canvasPixelMapsUToWidthAndVToHeightAndStaysOnTheFace() {
        // HEAD NORTH starts at texel (8, 8) and is 8 wide. u 0.5 gives texel 12, which is pixel
        // 48, and v 0.25 gives texel 10, which is pixel 40.
        assertArrayEquals(new int[]{48, 40}, CuboidUv.canvasPixel(BodyPart.HEAD, Face.NORTH, 0.5, 0.25));
        // A value of 1.0 would give texel 16, one past the face, so the result stays on the last
        // texel 15, pixel 60.
        assertArrayEquals(new int[]{60, 60}, CuboidUv.canvasPixel(BodyPart.HEAD, Face.NORTH, 1.0, 1.0));
        // Negative u stays on the face's first texel, 8, which is pixel 32.
        assertArrayEquals(new int[]{32, 60}, CuboidUv.canvasPixel(BodyPart.HEAD, Face.NORTH, -1.0, 2.0));
        // TORSO EAST is 4 texels wide and 12 tall.
        assertArrayEquals(new int[]{120, 104}, CuboidUv.canvasPixel(BodyPart.TORSO, Face.EAST, 0.5, 0.5));
    }
}
