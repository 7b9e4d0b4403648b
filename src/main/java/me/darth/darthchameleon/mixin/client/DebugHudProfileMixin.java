/*
 * Keeps the entity hitbox debug entry reading as inactive even when the client has turned it on,
 * and tells the server each time the client succeeds in turning it on. The first hook filters the
 * entry's active check; the second hook watches the toggle result and sends a payload.
 */
package me.darth.darthchameleon.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import me.darth.darthchameleon.network.HitboxAttemptPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11631;
import net.minecraft.class_11633;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps the entity hitbox debug entry from ever being active and reports each
 * successful attempt to turn it on to the server.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_11633.class)
public abstract class DebugHudProfileMixin {
    @ModifyReturnValue(method = "method_72772", at = @At("RETURN"))
    private boolean darthchameleon$hideHitboxes(boolean original, class_2960 entry) {
        // Other entries pass their vanilla result through unchanged; this entry always reads
        // false.
        return original && !entry.equals(class_11631.field_61581);
    }

    @Inject(method = "method_72775",
            at = @At("RETURN"))
    private void darthchameleon$reportHitboxAttempt(class_2960 entry, CallbackInfoReturnable<Boolean> cir) {
        // Only a true result for the hitbox entry counts as an attempt; a false result or any
        // other entry sends nothing.
        if (!cir.getReturnValueZ() || !entry.equals(class_11631.field_61581)) {
            return;
        }
        class_310 client = class_310.method_1551();
        // Sending needs a local player and a server that accepts the payload, so a server without
        // that channel is never sent anything.
        if (client.field_1724 != null && ClientPlayNetworking.canSend(HitboxAttemptPayload.ID)) {
            ClientPlayNetworking.send(new HitboxAttemptPayload());
        }
    }
}
