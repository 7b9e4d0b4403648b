// Stand-in for Minecraft's MinecraftClient (class_310): the one local game, with its player, world, screen,
// options, window (854 x 480 at GUI scale 2), framebuffer, textures and renderers.
package net.minecraft;

import host.Host;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757(this);
    public final class_312 mouse = new class_312(this);
    public class_634 networkHandler;
    private final class_1041 window = new class_1041(854, 480, 2);
    private final class_276 framebuffer = new class_276(window.width, window.height);
    private final class_1060 textureManager = new class_1060();
    private final class_898 entityRenderDispatcher = new class_898();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, window.method_4486(), window.method_4502());
        }
        Host.print((field_1724 == null ? "" : field_1724.method_5477().getString() + " ") + "screen: "
                + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    /** Runs a task on the client thread; the host has only one thread, so it runs now. */
    public void execute(Runnable task) {
        task.run();
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_276 method_1522() {
        return framebuffer;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public class_634 method_1562() {
        return networkHandler;
    }
}
