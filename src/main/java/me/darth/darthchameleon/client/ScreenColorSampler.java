package me.darth.darthchameleon.client;

import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_318;

/**
 * Reads back one rendered screen pixel at a mouse position from the main
 * framebuffer.
 *
 * <p>The read is asynchronous: the framebuffer is copied to an image and the
 * callback receives the colour once that image is available.</p>
 */
@Environment(EnvType.CLIENT)
public final class ScreenColorSampler {

    private ScreenColorSampler() {
    }

    /**
     * Samples the pixel under the given scaled-GUI coordinates. The position is
     * clamped to the framebuffer, and {@code callback} receives the colour as
     * an opaque ARGB int.
     */
    public static void sample(double mouseX, double mouseY, IntConsumer callback) {
        class_310 mc = class_310.method_1551();
        class_276 fb = mc.method_1522();
        int scaledW = mc.method_22683().method_4486();
        int scaledH = mc.method_22683().method_4502();
        // Converts GUI units to framebuffer pixels. For example, x = 100 in a 480-wide GUI on a
        // 1920-wide buffer gives 400. Out-of-range values are clamped in the callback.
        int px = (int) Math.floor(mouseX / scaledW * fb.field_1482);
        int py = (int) Math.floor(mouseY / scaledH * fb.field_1481);
        class_318.method_1663(fb, image -> {
            try {
                // Positions on or past an edge read the nearest edge pixel.
                int cx = Math.max(0, Math.min(image.method_4307() - 1, px));
                int cy = Math.max(0, Math.min(image.method_4323() - 1, py));
                callback.accept(unpremultiply(image.method_61940(cx, cy)));
            } finally {
                // The image is closed even when the callback throws.
                image.close();
            }
        });
    }

    /**
     * Undoes alpha premultiplication of an ARGB colour and returns it fully
     * opaque; a fully transparent pixel becomes opaque black.
     */
    private static int unpremultiply(int argb) {
        int a = argb >>> 24 & 0xFF;
        if (a == 0) {
            return 0xFF000000;
        }
        // Adding a/2 rounds to nearest. For example, channel 64 at alpha 128 gives (16320 + 64) /
        // 128 = 128. min caps channels that exceed alpha at 255.
        int r = Math.min(255, ((argb >>> 16 & 0xFF) * 255 + a / 2) / a);
        int g = Math.min(255, ((argb >>> 8 & 0xFF) * 255 + a / 2) / a);
        int b = Math.min(255, ((argb & 0xFF) * 255 + a / 2) / a);
        return 0xFF000000 | r << 16 | g << 8 | b;
    }
}
