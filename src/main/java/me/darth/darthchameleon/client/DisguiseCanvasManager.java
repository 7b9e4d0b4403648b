/*
 * Keeps one 256×256 image per player, created lazily on first lookup, registered with the game's
 * texture manager and held in two maps keyed by player UUID. Brush, fill and snapshot updates each
 * fetch the image through the same lazy path, write pixels, then call the texture's method_4524
 * once. clearAll releases every registered id and empties both maps, so later updates start over
 * from a fresh canvas with white base rects on a transparent background.
 */
package me.darth.darthchameleon.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.darth.darthchameleon.paint.BodyPart;
import me.darth.darthchameleon.paint.CuboidUv;
import me.darth.darthchameleon.paint.PaintSnapshot;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * One mutable 256×256 texture per disguised player, painted at cuboid-UV texel granularity
 * (each UV texel drawn as a 4×4 block).
 */
@Environment(EnvType.CLIENT)
public final class DisguiseCanvasManager {
    private static final int SIZE = 256;
    private static final int WHITE = 0xFFFFFFFF;
    private static final int TRANSPARENT = 0;

    /**
     * Both maps gain an entry together inside textureId and are cleared together in clearAll, so a
     * key present in TEXTURES has a backing texture.
     */
    private static final Map<UUID, class_2960> TEXTURES = new HashMap<>();
    private static final Map<UUID, class_1043> BACKING = new HashMap<>();

    private DisguiseCanvasManager() {}

    public static class_2960 textureId(UUID player) {
        // computeIfAbsent means the image is built and registered only on the first call for a
        // player; later calls return the stored id.
        return TEXTURES.computeIfAbsent(player, id -> {
            class_2960 textureId = class_2960.method_60655("darthchameleon", "disguise_canvas/" + id);
            class_1011 image = new class_1011(SIZE, SIZE, true);
            resetImage(image);
            class_1043 texture = new class_1043(() -> "chameleon_canvas_" + id, image);
            class_310.method_1551().method_1531().method_4616(textureId, texture);
            BACKING.put(id, texture);
            texture.method_4524();
            return textureId;
        });
    }

    /** Fresh canvas: transparent, with every body part's base rects filled white. */
    private static void resetImage(class_1011 image) {
        image.method_4326(0, 0, SIZE, SIZE, TRANSPARENT);
        for (BodyPart part : BodyPart.values()) {
            for (int[] r : CuboidUv.baseRects(part)) {
                // Base rects are in UV texels and are scaled to canvas pixels here, so a rect
                // value of 2 becomes 2 × CANVAS_SCALE.
                image.method_4326(r[0] * CuboidUv.CANVAS_SCALE, r[1] * CuboidUv.CANVAS_SCALE,
                        r[2] * CuboidUv.CANVAS_SCALE, r[3] * CuboidUv.CANVAS_SCALE, WHITE);
            }
        }
    }

    public static void applyBrush(UUID player, List<Integer> coords, int argb) {
        class_1011 image = image(player);
        if (image == null) {
            return;
        }
        // coords is a flat x, y list already in canvas pixels, unlike the scaled rects; an odd
        // trailing value has no partner and is skipped.
        for (int i = 0; i + 1 < coords.size(); i += 2) {
            int px = coords.get(i);
            int py = coords.get(i + 1);
            for (int y = py; y < py + CuboidUv.CANVAS_SCALE; y++) {
                for (int x = px; x < px + CuboidUv.CANVAS_SCALE; x++) {
                    // Pixels of a block that fall outside the 256×256 image are clipped instead of
                    // written.
                    if (x >= 0 && y >= 0 && x < SIZE && y < SIZE) {
                        image.method_61941(x, y, argb);
                    }
                }
            }
        }
        BACKING.get(player).method_4524();
    }

    public static void applyFill(UUID player, BodyPart part, int argb) {
        class_1011 image = image(player);
        if (image == null) {
            return;
        }
        for (int[] r : CuboidUv.baseRects(part)) {
            image.method_4326(r[0] * CuboidUv.CANVAS_SCALE, r[1] * CuboidUv.CANVAS_SCALE,
                    r[2] * CuboidUv.CANVAS_SCALE, r[3] * CuboidUv.CANVAS_SCALE, argb);
        }
        BACKING.get(player).method_4524();
    }

    public static void applySnapshot(UUID player, byte[] data) {
        class_1011 image = image(player);
        if (image == null) {
            return;
        }
        // The snapshot decompresses to SIZE × SIZE pixels in row-major order, so the pixel at x 3,
        // y 2 is read from index 2 × 256 + 3 = 515.
        int[] pixels = PaintSnapshot.decompress(data, SIZE * SIZE);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                image.method_61941(x, y, pixels[y * SIZE + x]);
            }
        }
        BACKING.get(player).method_4524();
    }

    public static void clearAll() {
        class_1060 textureManager = class_310.method_1551().method_1531();
        for (class_2960 id : TEXTURES.values()) {
            textureManager.method_4615(id);
        }
        TEXTURES.clear();
        BACKING.clear();
    }

    private static class_1011 image(UUID player) {
        // Called for its side effect: it builds and registers the canvas if this player has none
        // yet.
        textureId(player); // ensure the texture exists
        class_1043 texture = BACKING.get(player);
        return texture == null ? null : texture.method_4525();
    }
}
