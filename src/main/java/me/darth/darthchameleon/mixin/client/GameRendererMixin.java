/*
 * Passes each field of view the game renderer computes to FrameCapture, reading it at return so
 * the value includes every change the vanilla method made.
 */
package me.darth.darthchameleon.mixin.client;

import me.darth.darthchameleon.client.FrameCapture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRendererMixin {
    /** Hands the rendered FOV to FrameCapture. */
    @Inject(method = "method_3196", at = @At("RETURN"))
    private void darthchameleon$captureFov(class_4184 camera, float tickProgress, boolean changingFov,
                                           CallbackInfoReturnable<Float> cir) {
        // Runs on every FOV computation, so FrameCapture is handed the latest value each time.
        FrameCapture.setFov(cir.getReturnValueF());
    }
}
