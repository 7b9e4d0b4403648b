package me.darth.darthchameleon.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Draws the round fade (see {@link ClientRoundFade}) as a translucent black
 * wash over the whole screen, with its opacity taken from the fade's current
 * alpha.
 */
@Environment(EnvType.CLIENT)
public final class RoundFadeRenderer {

    private RoundFadeRenderer() {
    }

    public static void render(class_332 context, class_9779 tickCounter) {
        if (!ClientRoundFade.active()) {
            return;
        }
        float alpha = ClientRoundFade.alpha(tickCounter.method_60637(false));
        // Clamped to 0..1 before scaling, so the value always fits in one byte. For example, 0.5
        // gives 127.
        int a = (int) (Math.max(0f, Math.min(1f, alpha)) * 255f);
        if (a <= 0) {
            return;
        }
        // Alpha in the top byte over zero RGB gives black at that opacity.
        context.method_25294(0, 0, context.method_51421(), context.method_51443(), a << 24);
    }
}
