package me.darth.darthchameleon.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_11908;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Binds one key (default {@code G}) that, while disguised, opens {@link PaintMenuScreen}.
 */
@Environment(EnvType.CLIENT)
public final class PaintKeys {
    private PaintKeys() {
    }

    private static class_304 openMenu;

    public static void register() {
        openMenu = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.darthchameleon.paint",
                class_3675.class_307.field_1668, // keyboard key
                GLFW.GLFW_KEY_G,
                class_304.class_11900.field_62556));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops to consume every press queued this tick; a press skipped by continue is still
            // consumed, so it never opens the menu later.
            while (openMenu.method_1436()) {
                if (client.field_1755 != null) continue; // don't stack over another screen (e.g. chat)
                if (client.field_1724 == null) continue;
                if (!DisguiseClientState.isDisguised(client.field_1724.method_5667())) continue;
                client.method_1507(new PaintMenuScreen());
            }
        });
    }

    /** True if {@code input} matches the open-editor keybinding — lets the menu close on its own open key. */
    public static boolean opensMenu(class_11908 input) {
        // Null before register runs, in which case no input matches.
        return openMenu != null && openMenu.method_1417(input);
    }
}
