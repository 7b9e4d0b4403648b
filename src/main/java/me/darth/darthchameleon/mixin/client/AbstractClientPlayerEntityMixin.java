/*
 * Replaces the skin a client-side player reports with that player's disguise canvas while they are
 * disguised, and leaves every other player's skin as vanilla built it. Both the disguise check and
 * the canvas texture id come from client-side state keyed by the player's UUID.
 */
package me.darth.darthchameleon.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import me.darth.darthchameleon.client.DisguiseCanvasManager;
import me.darth.darthchameleon.client.DisguiseClientState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12079;
import net.minecraft.class_2960;
import net.minecraft.class_742;
import net.minecraft.class_7920;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Disguised players wear their disguise canvas as skin. */
@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public abstract class AbstractClientPlayerEntityMixin {
    @ModifyReturnValue(method = "method_52814", at = @At("RETURN"))
    private class_8685 darthchameleon$disguiseSkin(class_8685 original) {
        class_742 self = (class_742) (Object) this;
        // An undisguised player gets the vanilla skin object back unchanged.
        if (!DisguiseClientState.isDisguised(self.method_5667())) {
            return original;
        }
        // The canvas id is looked up fresh on every call rather than cached here, and it is passed
        // for both texture arguments of the new skin.
        class_2960 canvas = DisguiseCanvasManager.textureId(self.method_5667());
        return class_8685.method_74884(
                new class_12079.class_10726(canvas, canvas),
                null,
                null,
                class_7920.field_41123);
    }
}
