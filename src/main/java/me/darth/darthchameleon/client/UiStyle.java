package me.darth.darthchameleon.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Little shared look for the screens and overlays: a translucent panel, lime
 * accents and plain white text, so they stay visually consistent.
 */
@Environment(EnvType.CLIENT)
public final class UiStyle {

    /**
     * The top byte 0xAE (174 of 255) is the alpha.
     */
    public static final int PANEL = 0xAE212121;   // translucent dark grey
    public static final int LIME = 0xFF32CD32;
    public static final int TEXT = 0xFFFFFFFF;
    public static final int TEXT_DIM = 0xFFB0B0B0;

    private UiStyle() {
    }

    /** A filled rectangle with its corner pixels left out. */
    public static void panel(class_332 ctx, int x, int y, int w, int h) {
        // A full-height centre strip that leaves out the first and last columns, then those two
        // columns shortened by one pixel at each end, so the four corners stay empty. w and h
        // should be at least 2.
        ctx.method_25294(x + 1, y, x + w - 1, y + h, PANEL);
        ctx.method_25294(x, y + 1, x + 1, y + h - 1, PANEL);
        ctx.method_25294(x + w - 1, y + 1, x + w, y + h - 1, PANEL);
    }

    /** A 1-pixel outline with its corner pixels left out. */
    public static void border(class_332 ctx, int x, int y, int w, int h, int color) {
        // The top and bottom lines skip the end columns, and the sides skip the top and bottom
        // rows, so no corner pixel is drawn.
        ctx.method_25294(x + 1, y, x + w - 1, y + 1, color);
        ctx.method_25294(x + 1, y + h - 1, x + w - 1, y + h, color);
        ctx.method_25294(x, y + 1, x + 1, y + h - 1, color);
        ctx.method_25294(x + w - 1, y + 1, x + w, y + h - 1, color);
    }

    /**
     * A panel button. Active (selected) buttons get a lime outline.
     */
    public static void button(class_332 ctx, int x, int y, int w, int h, boolean active) {
        panel(ctx, x, y, w, h);
        if (active) {
            // Drawn after the fill, so the outline lies on top of it.
            border(ctx, x, y, w, h, LIME);
        }
    }

    /**
     * Draws a "KEY action" hint: lime key, white action.
     *
     * @return the pixel width drawn
     */
    public static int keyHint(class_332 ctx, class_327 tr, int x, int y, String key, String label) {
        ctx.method_27535(tr, class_2561.method_43470(key), x, y, LIME);
        // Includes the trailing space that separates key from label.
        int keyWidth = tr.method_1727(key + " ");
        ctx.method_27535(tr, class_2561.method_43470(label), x + keyWidth, y, TEXT);
        return keyWidth + tr.method_1727(label);
    }

    /** How much width a "KEY action" hint takes, for computing panel sizes. */
    public static int keyHintWidth(class_327 tr, String key, String label) {
        // Same sum that keyHint returns, so computed sizes match the drawn width.
        return tr.method_1727(key + " ") + tr.method_1727(label);
    }
}
