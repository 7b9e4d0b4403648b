/*
 * Stops hunger for every player by cancelling each call that would add exhaustion to a hunger
 * manager before it runs.
 */
package me.darth.darthchameleon.mixin;

import net.minecraft.class_1702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** No hunger anywhere: blocks all exhaustion, so food never depletes. */
@Mixin(class_1702.class)
public abstract class HungerManagerMixin {
    @Inject(method = "method_7583", at = @At("HEAD"), cancellable = true)
    private void darthchameleon$noHunger(float exhaustion, CallbackInfo ci) {
        // Cancelling at the head skips the whole method, so the exhaustion amount is never
        // applied.
        ci.cancel();
    }
}
