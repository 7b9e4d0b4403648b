// Stand-in for Minecraft's ScreenshotRecorder (class_318): copies a framebuffer into an image.
package net.minecraft;

import java.util.function.Consumer;

public final class class_318 {
    private class_318() {
    }

    /** Hands a copy of the framebuffer's pixels to the consumer, which owns (and closes) it. */
    public static void method_1663(class_276 framebuffer, Consumer<class_1011> consumer) {
        class_1011 copy = new class_1011(framebuffer.field_1482, framebuffer.field_1481, false);
        System.arraycopy(framebuffer.image.pixels, 0, copy.pixels, 0, copy.pixels.length);
        consumer.accept(copy);
    }
}
