package me.darth.darthchameleon.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import me.darth.darthchameleon.game.WallClimb;
import me.darth.darthchameleon.network.DisguiseServerState;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    @Shadow
    protected boolean field_6282;

    /** How fast a disguised body may swing toward its movement direction, degrees per update. */
    private static final float TURN_STEP_DEGREES = 35f;

    /**
     * Disguised players face their movement direction at a capped turn rate;
     * standing still, the body holds its angle. The head follows the body.
     */
    @Inject(method = "method_6031", at = @At("HEAD"), cancellable = true)
    private void darthchameleon$faceMovementDirection(float bodyRotation, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        // Only disguised players are affected; other living entities keep the vanilla body turn.
        if (!(self instanceof class_1657) || !DisguiseServerState.isDisguised(self.method_5667())) {
            return;
        }
        double dx = self.method_23317() - self.field_6014;
        double dz = self.method_23321() - self.field_5969;
        // Horizontal movement under 0.05 blocks since the previous tick (0.05² = 0.0025) counts as
        // standing still. Cancelling then leaves the body angle unchanged.
        if (dx * dx + dz * dz <= 0.0025) {
            ci.cancel();
            return;
        }
        // atan2(-dx, dz) gives yaw with 0 facing +Z. Example: moving along -X (dx = -1, dz = 0)
        // gives 90.
        float targetYaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        // Wrapping the difference to -180..180 takes the short way round. Clamping caps each
        // update at 35 degrees, so a full reversal takes six updates (180 / 35 = 5.1).
        float delta = class_3532.method_15363(
                class_3532.method_15393(targetYaw - self.field_6283), -TURN_STEP_DEGREES, TURN_STEP_DEGREES);
        self.field_6283 += delta;
        self.field_6241 = self.field_6283;
        ci.cancel();
    }

    /**
     * Locks head yaw to body yaw for disguised players, so the disguise does
     * not turn with the camera.
     */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void darthchameleon$lockHeadToBody(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (self instanceof class_1657 && DisguiseServerState.isDisguised(self.method_5667())) {
            // Runs after the tick, so it overrides any head yaw set during it.
            self.field_6241 = self.field_6283;
        }
    }

    /**
     * Wall clinging: a clinging hider next to a wall counts as climbing, which
     * reuses the engine's climbing handling.
     */
    @ModifyReturnValue(method = "method_6101", at = @At("RETURN"))
    private boolean darthchameleon$wallCling(boolean original) {
        class_1309 self = (class_1309) (Object) this;
        // The vanilla result is kept, so ladders and vines still work. Clinging only adds climbing
        // when the hider is also next to a wall.
        return original || WallClimb.isClingingHider(self) && WallClimb.adjacent(self);
    }

    /** Clinging motion comes from WallClimb instead of the vanilla climbing speed. */
    @Inject(method = "method_18801", at = @At("HEAD"), cancellable = true)
    private void darthchameleon$clingSpeed(class_243 motion, CallbackInfoReturnable<class_243> cir) {
        class_1309 self = (class_1309) (Object) this;
        // Same two checks as the climbing hook; otherwise the vanilla climbing speed applies.
        if (!WallClimb.isClingingHider(self) || !WallClimb.adjacent(self)) {
            return;
        }
        cir.setReturnValue(WallClimb.clingVelocity(field_6282, self.method_5715(), self.field_6212,
                self.field_6250, self.method_36454()));
    }

    /** Clinging hiders cannot jump. */
    @Inject(method = "method_6043", at = @At("HEAD"), cancellable = true)
    private void darthchameleon$noJump(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        // Unlike the hooks above, this does not check adjacency, so a clinging hider cannot jump
        // even away from a wall.
        if (WallClimb.isClingingHider(self)) {
            ci.cancel();
        }
    }
}
