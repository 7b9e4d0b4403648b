package me.darth.darthchameleon.client;

import me.darth.darthchameleon.network.PoseServerState;
import me.darth.darthchameleon.paint.BodyPart;
import me.darth.darthchameleon.paint.CuboidUv;
import me.darth.darthchameleon.paint.ModelFaceGeometry;
import me.darth.darthchameleon.pose.Pose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;

/**
 * Turns a cursor position into the {@link BodyPart} and skin pixel it aims at
 * on a posed player: a ray from the cursor (see {@link ModelRay}) is cast
 * against the posed model (see {@link ModelFaceGeometry#raycast}) and the hit
 * texel is scaled to a skin pixel.
 */
@Environment(EnvType.CLIENT)
public final class SkinPixelPicker {

    private SkinPixelPicker() {
    }

    /**
     * What a cursor position aims at: the body part and the skin pixel
     * coordinates.
     */
    @Environment(EnvType.CLIENT)
    public record Pick(BodyPart part, int px, int py) { }

    /**
     * @param screenW scaled window width
     * @param screenH scaled window height
     * @return what it hits, or null if no ray could be computed or it misses
     * the model
     */
    public static Pick pick(class_1657 player, double mouseX, double mouseY, int screenW, int screenH) {
        // One pose feeds both the ray and the raycast, so both use the same posed model.
        Pose pose = PoseServerState.get(player.method_5667());
        var ray = ModelRay.compute(player, pose, mouseX, mouseY, screenW, screenH);
        if (ray == null) {
            return null;
        }
        var hit = ModelFaceGeometry.raycast(pose,
                ray.ox(), ray.oy(), ray.oz(), ray.dx(), ray.dy(), ray.dz());
        if (hit == null) {
            return null;
        }
        // Texel to skin pixel at 4×. For example, texel (3, 5) gives pixel (12, 20).
        return new Pick(hit.part(), hit.texelX() * CuboidUv.CANVAS_SCALE, hit.texelY() * CuboidUv.CANVAS_SCALE);
    }
}
