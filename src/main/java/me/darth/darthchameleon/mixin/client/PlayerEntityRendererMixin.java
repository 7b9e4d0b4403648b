/*
 * Changes how disguised entities and PaintGun holders are drawn on the client, through three hooks
 * into class_1007. Disguise status is read from DisguiseClientState by the UUID from method_5667,
 * and that same UUID keys the synced pose in PoseServerState. The HEAD hook on method_74935 forces
 * false for disguised class_742 entities. The TAIL hook on method_62604 writes the disguise flag
 * and pose into the class_10055 after the method's own assignments, so its values are the ones
 * left. The return hook on method_4210 replaces the result when the stack is ModItems.PAINT_GUN.
 */
package me.darth.darthchameleon.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import me.darth.darthchameleon.client.ChameleonRenderState;
import me.darth.darthchameleon.client.DisguiseClientState;
import me.darth.darthchameleon.item.ModItems;
import me.darth.darthchameleon.network.PoseServerState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11890;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4050;
import net.minecraft.class_572;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin {

    /**
     * Setting a return value on this cancellable HEAD callback skips the original body, so any
     * disguised class_742 gets false. Every other entity falls through to the original logic
     * unchanged.
     */
    @Inject(method = "method_74935", at = @At("HEAD"), cancellable = true)
    private void darthchameleon$hideDisguisedLabel(class_11890 entity, double squaredDistance, CallbackInfoReturnable<Boolean> cir) {
        if (entity instanceof class_742 player && DisguiseClientState.isDisguised(player.method_5667())) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_62604", at = @At("TAIL"))
    private void darthchameleon$markDisguisedState(class_11890 entity, class_10055 state, float tickDelta, CallbackInfo ci) {
        // The flag is written on every call, false included, so the state always holds the value
        // for the current entity.
        boolean disguised = entity instanceof class_742 player && DisguiseClientState.isDisguised(player.method_5667());
        ((ChameleonRenderState) state).darthchameleon$setDisguised(disguised);
        // This is only true after the class_742 check passed, so the cast to class_742 below
        // cannot throw.
        if (disguised) {
            // Override the player's normal pose state with the synced pose.
            ((ChameleonRenderState) state).darthchameleon$setPose(PoseServerState.get(((class_742) entity).method_5667()));
            state.field_53448 = 0f;
            state.field_53465 = class_4050.field_18076;
            // Clear these render-state flags so vanilla animations don't
            // overwrite the pose.
            state.field_53543 = false;
            state.field_53544 = false;
            state.field_53530 = false;
            state.field_53531 = false;
            state.field_53545 = false;
            state.field_53546 = false;
            state.field_53532 = false;
        }
    }

    /**
     * Forces a fixed arm pose when a player holds a PaintGun, in either hand.
     */
    @ModifyReturnValue(
        method = "method_4210(Lnet/minecraft/class_11890;Lnet/minecraft/class_1799;Lnet/minecraft/class_1268;)Lnet/minecraft/class_572$class_573;",
        at = @At("RETURN")
    )
    private static class_572.class_573 darthchameleon$paintGunHold(class_572.class_573 original,
                                                                  class_11890 player,
                                                                  class_1799 stack,
                                                                  class_1268 hand) {
        // The hand is ignored and only the stack decides, so field_3408 is returned for either
        // hand.
        if (stack.method_31574(ModItems.PAINT_GUN)) {
            return class_572.class_573.field_3408;
        }
        return original;
    }
}
