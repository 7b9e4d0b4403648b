package me.darth.darthchameleon.mixin.client;

import me.darth.darthchameleon.client.DisguiseZoom;
import me.darth.darthchameleon.client.PaintCamera;
import me.darth.darthchameleon.client.PaintMenuScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;

import org.joml.Vector3fc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Scales the third-person camera distance by the disguise zoom and orbits the
 * camera around the player while the paint menu is open.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraMixin {
    @Shadow
    protected abstract void method_19325(float yaw, float pitch);

    @Shadow
    protected abstract void method_19327(double x, double y, double z);

    /**
     * The argument is scaled rather than the result, so the zoomed distance still passes through
     * that call's own handling. A factor of 1 leaves vanilla unchanged.
     */
    @ModifyArg(
            method = "method_19321",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_4184;method_19318(F)F"),
            index = 0)
    private float darthchameleon$applyZoom(float distance) {
        return distance * DisguiseZoom.factor();
    }

    /**
     * The paint menu's orbit camera: while the menu is open and the local player
     * is focused, the camera is re-aimed after the vanilla update with the
     * menu's yaw/pitch and pulled back from the player.
     */
    @Inject(method = "method_19321",
            at = @At("TAIL"))
    private void darthchameleon$paintOrbit(class_1937 area, class_1297 focusedEntity, boolean thirdPerson,
                                           boolean inverseView, float tickProgress, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Only while the paint menu is open and the camera follows the local player. Viewing
        // through another entity keeps the vanilla camera.
        if (!(client.field_1755 instanceof PaintMenuScreen) || client.field_1724 == null
                || focusedEntity != client.field_1724) {
            return;
        }
        // Re-aim, then pull the camera out from the player.
        method_19325(PaintCamera.yaw(), PaintCamera.pitch());
        // The rotation must be set first, because this forward vector comes from it.
        Vector3fc forward = ((class_4184) (Object) this).method_19335();
        class_1657 player = client.field_1724;
        // Interpolated by tickProgress, so the orbit centre moves smoothly between ticks.
        class_243 centre = player.method_30950(tickProgress);
        double distance = PaintCamera.distance();
        // Position is the centre, raised 0.6, minus forward × distance, so the camera looks back
        // at a point 0.6 above the player. Example: forward (0, 0, 1) with distance 4 sits 4
        // blocks toward -Z.
        method_19327(centre.field_1352 - forward.x() * distance,
                centre.field_1351 + 0.6 - forward.y() * distance,
                centre.field_1350 - forward.z() * distance);
    }
}
