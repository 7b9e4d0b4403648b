package me.darth.darthchameleon.client;

import me.darth.darthchameleon.network.TauntPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * The taunt keybind ("H" by default). A taunt is only sent while disguised,
 * with no screen open, and when the local {@link TauntCooldown} is ready; the
 * cooldown starts again on every taunt sent.
 */
@Environment(EnvType.CLIENT)
public final class TauntKeys {

    private static class_304 taunt;

    private TauntKeys() {
    }

    public static void register() {
        taunt = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.darthchameleon.taunt",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                class_304.class_11900.field_62556
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Every queued press is handled here. A press that fails any check is dropped, not
            // kept for a later tick.
            while (taunt.method_1436()) {
                if (client.field_1724 != null && client.field_1687 != null && client.field_1755 == null
                        && DisguiseClientState.isDisguised(client.field_1724.method_5667())
                        && TauntCooldown.ready(client.field_1687.method_75260())) {
                    ClientPlayNetworking.send(new TauntPayload());
                    // Starts the cooldown as soon as the taunt is sent, so a second press in the
                    // same tick fails ready().
                    TauntCooldown.trigger(client.field_1687.method_75260());
                }
            }
        });
    }
}
