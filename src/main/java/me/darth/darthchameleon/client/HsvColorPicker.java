/*
 * Stores a colour as hue, saturation and value, each in [0,1]. It draws a saturation/value square
 * beside a hue strip and updates the values from clicks. setColor converts packed RGB to HSV.
 * color() packs HSV back with full alpha. render and onClick share the same layout: the square, a
 * 4-pixel gap, then the strip.
 */
package me.darth.darthchameleon.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_3532;

/**
 * Minimal HSV colour picker: a saturation/brightness square plus a vertical hue strip.
 */
@Environment(EnvType.CLIENT)
public final class HsvColorPicker {
    private final int x;
    private final int y;
    private final int squareSize;
    private final int hueWidth;

    private float hue = 0f;
    private float sat = 1f;
    private float val = 1f;

    public HsvColorPicker(int x, int y, int squareSize, int hueWidth) {
        this.x = x;
        this.y = y;
        this.squareSize = squareSize;
        this.hueWidth = hueWidth;
    }

    public int right() {
        return x + squareSize + 4 + hueWidth;
    }

    public int bottom() {
        return y + squareSize;
    }

    public int color() {
        return class_3532.method_60599(hue, sat, val, 255);
    }

    /** Derives hue/sat/val from a packed {@code 0xRRGGBB} colour (alpha ignored). */
    public void setColor(int argb) {
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        float max = Math.max(r, Math.max(g, b)) / 255f;
        float min = Math.min(r, Math.min(g, b)) / 255f;
        this.val = max;
        // Pure black has max 0, so saturation is set to 0 rather than dividing by zero.
        this.sat = max <= 0f ? 0f : (max - min) / max;
        float rf = r / 255f, gf = g / 255f, bf = b / 255f;
        float h = 0f;
        float delta = max - min;
        // Greys have no spread between channels, so their hue stays 0.
        if (delta > 1e-6) {
            if (max == rf) {
                // For example, r=255, g=128, b=0 gives max 1 and delta 1. This branch yields about
                // 0.502, and dividing by 6 below gives a hue near 0.084, about 30°.
                h = ((gf - bf) / delta) % 6f;
            } else if (max == gf) {
                h = (bf - rf) / delta + 2f;
            } else {
                h = (rf - gf) / delta + 4f;
            }
            h /= 6f;
            // Red-max colours with b>g come out negative. For example, r=255, g=0, b=128 gives
            // about -0.084, which wraps to 0.916.
            if (h < 0f) h += 1f;
        }
        this.hue = h;
    }

    public void render(class_332 context) {
        int totalW = squareSize + 4 + hueWidth;
        UiStyle.panel(context, x - 3, y - 3, totalW + 6, squareSize + 6);

        // Saturation (x) / value (y) square at the current hue.
        for (int col = 0; col < squareSize; col++) {
            // Dividing by squareSize-1 makes the first column exactly 0 and the last exactly 1.
            // With squareSize 90, column 45 gives s≈0.506.
            float s = (float) col / (squareSize - 1);
            int top = class_3532.method_60599(hue, s, 1f, 255);
            int bottom = class_3532.method_60599(hue, s, 0f, 255);
            context.method_25296(x + col, y, x + col + 1, y + squareSize, top, bottom);
        }

        // Vertical hue strip.
        int hx = x + squareSize + 4;
        for (int row = 0; row < squareSize; row++) {
            float h = (float) row / (squareSize - 1);
            context.method_25294(hx, y + row, hx + hueWidth, y + row + 1,
                    class_3532.method_60599(h, 1f, 1f, 255));
        }

        // Markers.
        int sx = x + Math.round(sat * (squareSize - 1));
        // Value is inverted so the top row is full brightness, matching the top/bottom gradient
        // drawn above.
        int sy = y + Math.round((1f - val) * (squareSize - 1));
        context.method_25294(sx - 1, sy - 1, sx + 2, sy + 2, 0xFFFFFFFF);
        int hy = y + Math.round(hue * (squareSize - 1));
        context.method_25294(hx - 1, hy, hx + hueWidth + 1, hy + 1, 0xFFFFFFFF);
    }

    /** Applies a click at (mx, my). Returns true if it landed on the picker. */
    public boolean onClick(double mx, double my) {
        if (mx >= x && mx < x + squareSize && my >= y && my < y + squareSize) {
            // This inverts the mapping used in render. A point inside the last pixel, such as
            // mx=x+89.5 with size 90, gives 89.5/89≈1.006, which clamping then caps at 1.
            sat = (float) ((mx - x) / (squareSize - 1));
            val = 1f - (float) ((my - y) / (squareSize - 1));
            sat = clamp01(sat);
            val = clamp01(val);
            return true;
        }
        // The hue strip is tested only when the square was missed. A click that hits neither area
        // returns false and leaves all three values unchanged.
        int hx = x + squareSize + 4;
        if (mx >= hx && mx < hx + hueWidth && my >= y && my < y + squareSize) {
            hue = clamp01((float) ((my - y) / (squareSize - 1)));
            return true;
        }
        return false;
    }

    private static float clamp01(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
