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
 * Client-side keybind for opening the pose menu ("J" by default). The menu
 * only opens while no other screen is open and the player is disguised.
 */
@Environment(EnvType.CLIENT)
public final class PoseKeys {

    private static class_304 openMenu;

    private PoseKeys() {
    }

    public static void register() {
        openMenu = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.darthchameleon.poses",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                class_304.class_11900.field_62556
        ));

        // Runs at the end of every client tick. The loop repeats until method_1436 returns false,
        // so a press skipped by either continue is dropped and not retried on a later tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (openMenu.method_1436()) {
                if (client.field_1755 != null) {
                    continue;
                }
                // A missing player counts as not disguised, so the menu cannot open before a
                // player exists.
                if (client.field_1724 == null || !DisguiseClientState.isDisguised(client.field_1724.method_5667())) {
                    continue;
                }
                client.method_1507(new PoseMenuScreen());
            }
        });
    }

    /**
     * Whether the given key input matches the pose menu binding, so the open
     * menu can be closed with the same key.
     *
     * @param input the keyboard input
     * @return true if the input matches the binding
     */
    public static boolean opensMenu(class_11908 input) {
        // Null before register() runs, and then no input matches.
        return openMenu != null && openMenu.method_1417(input);
    }
}
