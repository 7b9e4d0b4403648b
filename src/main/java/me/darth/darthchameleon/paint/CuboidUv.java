package me.darth.darthchameleon.paint;

import java.util.ArrayList;
import java.util.List;

/**
 * The player-model UV layout: every cuboid unfolds as a cross whose six faces
 * hang off a single texture offset. Rects are in texel units; the canvas holds
 * each texel as a CANVAS_SCALE×CANVAS_SCALE square of pixels.
 */
public final class CuboidUv {
    /** Each texel is painted as CANVAS_SCALE×CANVAS_SCALE canvas pixels. */
    public static final int CANVAS_SCALE = 4;

    private CuboidUv() {
    }

    /** {@code {texOffs u, texOffs v, w, h, d}} for each part. */
    private static int[] geom(BodyPart part) {
        return switch (part) {
            case HEAD -> new int[]{0, 0, 8, 8, 8};
            case TORSO -> new int[]{16, 16, 8, 12, 4};
            case RIGHT_ARM -> new int[]{40, 16, 4, 12, 4};
            case LEFT_ARM -> new int[]{32, 48, 4, 12, 4};
            case RIGHT_LEG -> new int[]{0, 16, 4, 12, 4};
            case LEFT_LEG -> new int[]{16, 48, 4, 12, 4};
        };
    }

    /** {@code {u, v, w, h}} in texel units for one face of a cuboid. */
    public static int[] faceRect(BodyPart part, Face face) {
        int[] g = geom(part);
        int u = g[0];
        int v = g[1];
        int w = g[2];
        int h = g[3];
        int d = g[4];
        // Top row at v holds DOWN then UP, each w×d. The row at v+d holds WEST, NORTH, EAST,
        // SOUTH, each h tall. For TORSO (u=16, v=16, w=8, h=12, d=4): DOWN {20,16,8,4}, UP
        // {28,16,8,4}, WEST {16,20,4,12}, NORTH {20,20,8,12}, EAST {28,20,4,12}, SOUTH
        // {32,20,8,12}.
        return switch (face) {
            case DOWN -> new int[]{u + d, v, w, d};
            case UP -> new int[]{u + d + w, v, w, d};
            case WEST -> new int[]{u, v + d, d, h};
            case NORTH -> new int[]{u + d, v + d, w, h};
            case EAST -> new int[]{u + d + w, v + d, d, h};
            case SOUTH -> new int[]{u + 2 * d + w, v + d, w, h};
        };
    }

    /** All six face rects in texel units, in {@link Face} order. */
    public static List<int[]> baseRects(BodyPart part) {
        // List order matches Face.values(), so index i is the face with ordinal i.
        List<int[]> rects = new ArrayList<>(6);
        for (Face face : Face.values()) {
            rects.add(faceRect(part, face));
        }
        return rects;
    }

    /**
     * Maps a face-local UV in [0,1]² (u grows with the face's texel u, v with
     * its texel v) to the top-left canvas pixel of that texel.
     */
    public static int[] canvasPixel(BodyPart part, Face face, double u, double v) {
        int[] r = faceRect(part, face);
        // Out-of-range UVs are clamped so the result always lies inside the face.
        double cu = Math.max(0.0, Math.min(1.0, u));
        double cv = Math.max(0.0, Math.min(1.0, v));
        int sx = r[0] + (int) Math.floor(cu * r[2]);
        int sy = r[1] + (int) Math.floor(cv * r[3]);
        // u or v of exactly 1.0 would land one texel past the face, so the result is capped to the
        // last texel. HEAD NORTH at u=1 gives 8+8=16, capped to 15, which is canvas x 60.
        sx = Math.min(sx, r[0] + r[2] - 1);
        sy = Math.min(sy, r[1] + r[3] - 1);
        return new int[]{sx * CANVAS_SCALE, sy * CANVAS_SCALE};
    }
}
