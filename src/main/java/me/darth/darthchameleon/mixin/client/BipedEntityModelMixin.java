/*
 * After the vanilla biped model sets its part angles from a render state, adds an idle arm sway
 * and the pose's limb angles for disguised players or for any active pose preview. The pose comes
 * from the preview when one is set, otherwise from the fields added to the render state. Because
 * this runs at the tail, its changes land on top of the vanilla angles and partly overwrite them.
 */
package me.darth.darthchameleon.mixin.client;

import me.darth.darthchameleon.client.ChameleonRenderState;
import me.darth.darthchameleon.client.PoseAngles;
import me.darth.darthchameleon.client.PosePreview;
import me.darth.darthchameleon.pose.Pose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10034;
import net.minecraft.class_3532;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public abstract class BipedEntityModelMixin {
    @Shadow
    public class_630 field_3398;
    @Shadow
    public class_630 field_3391;
    @Shadow
    public class_630 field_3401;
    @Shadow
    public class_630 field_27433;
    @Shadow
    public class_630 field_3392;
    @Shadow
    public class_630 field_3397;

    /**
     * Adds an idle arm sway to disguised players and preview rigs, then applies
     * the pose's limb angles.
     */
    @Inject(method = "method_17087(Lnet/minecraft/class_10034;)V",
            at = @At("TAIL"))
    private void darthchameleon$applyPose(class_10034 state, CallbackInfo ci) {
        // A preview pose takes precedence over the render state's own pose.
        Pose pose = PosePreview.current();
        // A preview pose applies to whatever model is being rendered, without any disguise check.
        boolean preview = pose != null;
        if (!preview) {
            if (!(state instanceof ChameleonRenderState chameleon) || !chameleon.darthchameleon$isDisguised()) {
                return;
            }
            pose = chameleon.darthchameleon$pose();
        }
        // The sway follows field_53328 from the render state; cosine's range of -1 to 1 scaled by
        // 0.05 and shifted by 0.05 keeps this value between 0 and 0.1.
        float sway = class_3532.method_15362(state.field_53328 * 0.09f) * 0.05f + 0.05f;
        // This second sway uses a different frequency and ranges from -0.05 to 0.05, so the two
        // motions drift out of step.
        float swayX = class_3532.method_15374(state.field_53328 * 0.067f) * 0.05f;

        // The sway applies in every pose.
        field_3401.field_3674 -= sway;
        field_3401.field_3654 -= swayX;
        // Opposite signs on the two parts mirror the sway between them.
        field_27433.field_3674 += sway;
        field_27433.field_3654 += swayX;

        // NORMAL keeps the sway but skips both the zeroing and the pose angles.
        if (pose == Pose.NORMAL) {
            return;
        }
        // Frozen poses and preview rigs drop the walking swing of arms and legs.
        if (preview || pose.freezeWhileMoving()) {
            // Zeroing these four angles removes the vanilla walking swing, including the sway just
            // added on the same axis, before the pose angles are applied.
            field_3401.field_3654 = 0;
            field_27433.field_3654 = 0;
            field_3392.field_3654 = 0;
            field_3397.field_3654 = 0;
        }
        // Runs last, so it works on angles that already include the sway and any zeroing.
        PoseAngles.apply(pose, field_3398, field_3391, field_3401, field_27433, field_3392, field_3397);
    }
}
