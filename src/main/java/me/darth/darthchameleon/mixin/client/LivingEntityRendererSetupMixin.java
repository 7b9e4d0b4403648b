/*
 * Changes how living entities render when their render state is marked disguised: full brightness,
 * a flat render layer for the body, a whole-body pose transform and no shadow. Disguise status and
 * pose come from the ChameleonRenderState fields added to the render state, and a state without
 * them renders as vanilla. The pose transform also runs whenever a pose preview is active,
 * whatever entity is being drawn.
 */
package me.darth.darthchameleon.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import me.darth.darthchameleon.client.ChameleonRenderState;
import me.darth.darthchameleon.client.FlatDisguiseRenderLayers;
import me.darth.darthchameleon.client.PosePreview;
import me.darth.darthchameleon.client.PoseTransform;
import me.darth.darthchameleon.pose.Pose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class LivingEntityRendererSetupMixin {
    /** Disguised players render at full brightness. */
    @Inject(
            method = "method_4054",
            at = @At("HEAD"))
    private void darthchameleon$fullBrightDisguised(class_10042 state, class_4587 matrices, class_11659 queue,
                                                    class_12075 camera, CallbackInfo ci) {
        // Set at the head so the vanilla rendering that follows in this call reads the overridden
        // light value.
        if (state instanceof ChameleonRenderState chameleon && chameleon.darthchameleon$isDisguised()) {
            // Packed light value for full block and sky light.
            state.field_61820 = 15728880;
        }
    }

    /**
     * Disguised bodies use the flat render layer; hidden bodies and translucent
     * layers keep the vanilla path.
     */
    @ModifyReturnValue(method = "method_24302",
            at = @At("RETURN"))
    private class_1921 darthchameleon$flatLayerForDisguised(class_1921 original, class_10042 state,
                                                            boolean showBody, boolean translucent, boolean showOutline) {
        // All four conditions must hold; the outline flag plays no part in the choice.
        if (original != null && showBody && !translucent
                && state instanceof ChameleonRenderState chameleon && chameleon.darthchameleon$isDisguised()) {
            // The flat layer is built from the renderer's own texture for this state, so only the
            // layer changes, not the image.
            class_2960 texture = ((class_922) (Object) this).method_3885(state);
            return FlatDisguiseRenderLayers.flat(texture);
        }
        return original;
    }

    /**
     * Applies the pose's whole-body transform after the vanilla setup
     * transforms. Preview rigs use the same path.
     */
    @Inject(
            method = "method_4058",
            at = @At("TAIL"))
    private void darthchameleon$tiltForPose(class_10042 state, class_4587 matrices, float bodyYaw,
                                            float baseHeight, CallbackInfo ci) {
        // As in the model mixin, a non-null preview pose wins and skips the disguise check.
        Pose pose = PosePreview.current();
        if (pose == null) {
            if (!(state instanceof ChameleonRenderState chameleon) || !chameleon.darthchameleon$isDisguised()) {
                return;
            }
            pose = chameleon.darthchameleon$pose();
        }
        // Applied at the tail, so the pose transform composes onto the matrix stack after the
        // vanilla setup transforms.
        PoseTransform.apply(pose, matrices);
    }

    /** Disguised players cast no shadow. */
    @ModifyReturnValue(method = "method_55832",
            at = @At("RETURN"))
    private float darthchameleon$noShadowForDisguised(float original, class_10042 state) {
        // A zero radius removes the shadow; every other state keeps the vanilla radius.
        if (state instanceof ChameleonRenderState chameleon && chameleon.darthchameleon$isDisguised()) {
            return 0.0f;
        }
        return original;
    }
}
