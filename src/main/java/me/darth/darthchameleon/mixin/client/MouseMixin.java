package me.darth.darthchameleon.mixin.client;

import me.darth.darthchameleon.client.DisguiseClientState;
import me.darth.darthchameleon.client.DisguiseZoom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While a disguised player is in a third-person view with no screen open, the
 * mouse wheel zooms the camera instead of scrolling the hotbar.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public abstract class MouseMixin {
    @Inject(method = "method_1598(JDD)V", at = @At("HEAD"), cancellable = true)
    private void darthchameleon$scrollZoom(long window, double horizontal, double vertical, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Any failing guard leaves vanilla scrolling: no player, a screen open, first-person view,
        // or not disguised locally.
        if (client.field_1724 == null || client.field_1755 != null
                || client.field_1690.method_31044().method_31034()
                || !DisguiseClientState.isDisguised(client.field_1724.method_5667())) {
            return;
        }
        // Only the vertical wheel delta zooms. Horizontal scroll is dropped too, since the whole
        // call is cancelled.
        DisguiseZoom.scroll(vertical);
        ci.cancel();
    }
}
