package me.darth.darthchameleon.mixin.client;

import me.darth.darthchameleon.client.ClientHudState;
import me.darth.darthchameleon.item.ModItems;
import me.darth.darthchameleon.network.FirePaintGunPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    /**
     * While a game runs, the attack key asks the server to fire the paint gun
     * if it is held in the main hand, and the vanilla attack never happens.
     */
    @Inject(method = "method_1536", at = @At("HEAD"), cancellable = true)
    private void darthchameleon$roundAttack(CallbackInfoReturnable<Boolean> cir) {
        class_746 player = class_310.method_1551().field_1724;
        // Outside a game the attack key behaves normally.
        if (player == null || !ClientHudState.inGame()) {
            return;
        }
        // Only the main hand is checked, the same hand PaintGunItem.fire requires.
        if (player.method_5998(class_1268.field_5808).method_31574(ModItems.PAINT_GUN)) {
            ClientPlayNetworking.send(new FirePaintGunPayload());
        }
        // Returning false skips the vanilla attack in every in-game case, even without the gun, so
        // the key never hits a block or entity during a game.
        cir.setReturnValue(false);
    }
}
