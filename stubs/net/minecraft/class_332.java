// Stand-in for Minecraft's DrawContext (class_332): draws GUI rectangles into the framebuffer's ARGB image
// (blended by alpha, GUI pixels scaled to framebuffer pixels) and prints each draw call.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import host.Host;

public class class_332 {
    private final class_1011 target;
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scale;

    public class_332(class_276 framebuffer, class_1041 window) {
        this.target = framebuffer.image;
        this.scaledWidth = window.method_4486();
        this.scaledHeight = window.method_4502();
        this.scale = window.scale;
    }

    public int method_51421() {
        return scaledWidth;
    }

    public int method_51443() {
        return scaledHeight;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Host.print("frame: fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + hex(color));
        blendRect(x1, y1, x2, y2, color, color);
    }

    /** A rectangle shading from the top colour to the bottom colour. */
    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) {
        Host.print("frame: gradient " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + hex(top) + " " + hex(bottom));
        blendRect(x1, y1, x2, y2, top, bottom);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        String s = text.getString();
        Host.print("frame: text " + x + " " + y + " " + hex(color) + " " + s);
        // No font: each character but a space shows as a 5 x 7 block in its 6 x 9 cell.
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != ' ') {
                blendRect(x + 6 * i, y + 1, x + 6 * i + 5, y + 8, color, color);
            }
        }
        return x + textRenderer.method_1727(s);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
    }

    /** An entity drawn into the box (x1, y1)-(x2, y2): the host renders no models, so it is only printed. */
    public void method_70856(class_10017 state, float scale, Vector3f translation, Quaternionf rotation,
                             Quaternionf overrideCameraAngle, int x1, int y1, int x2, int y2) {
        Host.print("frame: entity " + state.getClass().getSimpleName() + " " + x1 + " " + y1 + " " + x2 + " " + y2
                + " scale " + scale);
    }

    private void blendRect(int x1, int y1, int x2, int y2, int top, int bottom) {
        if (x1 > x2) {
            int t = x1;
            x1 = x2;
            x2 = t;
        }
        if (y1 > y2) {
            int t = y1;
            y1 = y2;
            y2 = t;
        }
        int w = target.method_4307();
        int h = target.method_4323();
        int rows = (y2 - y1) * scale;
        for (int py = Math.max(0, y1 * scale); py < Math.min(h, y2 * scale); py++) {
            int color = lerpColor(top, bottom, (py - y1 * scale + 0.5f) / rows);
            for (int px = Math.max(0, x1 * scale); px < Math.min(w, x2 * scale); px++) {
                target.method_61941(px, py, over(color, target.method_61940(px, py)));
            }
        }
    }

    private static int lerpColor(int a, int b, float t) {
        int out = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int ca = a >>> shift & 0xFF;
            int cb = b >>> shift & 0xFF;
            out |= Math.round(ca + (cb - ca) * t) << shift;
        }
        return out;
    }

    /** Source-over blending: the source's alpha mixes it over the destination. */
    private static int over(int src, int dst) {
        int sa = src >>> 24;
        int out = (sa + (dst >>> 24) * (255 - sa) / 255) << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            int cs = src >>> shift & 0xFF;
            int cd = dst >>> shift & 0xFF;
            out |= (cs * sa + cd * (255 - sa) + 127) / 255 << shift;
        }
        return out;
    }

    private static String hex(int color) {
        return String.format("#%08x", color);
    }
}
