package me.darth.darthchameleon.client;

import me.darth.darthchameleon.pose.Pose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Computes the screen-ray in the coordinate space of the player's model.
 */
@Environment(EnvType.CLIENT)
public final class ModelRay {
    private ModelRay() {}

    /** A line in model space: origin + direction (not normalized; {@code t} is in model units). */
    @Environment(EnvType.CLIENT)
    public record Ray(double ox, double oy, double oz, double dx, double dy, double dz) {}

    /** Returns the model-space ray for the given cursor position, or {@code null} if a frame was not rendered. */
    public static Ray compute(class_1657 player, Pose pose, double mouseX, double mouseY, int screenW, int screenH) {
        class_310 mc = class_310.method_1551();
        class_4184 camera = mc.field_1773.method_19418();
        if (camera == null) return null;
        float tickProgress = camera.method_55437();
        class_243 camPos = camera.method_71156();

        // Cursor positions outside the window clamp to the nearest edge.
        double u = Math.max(0.0, Math.min(1.0, mouseX / screenW));
        double v = Math.max(0.0, Math.min(1.0, mouseY / screenH));
        class_243 dirWorld = FrameCapture.cursorRayDir(u, v);
        if (dirWorld == null) return null;

        class_243 renderPos = player.method_30950(tickProgress);
        Matrix4f inv = modelTransform(player, pose, tickProgress).invert(new Matrix4f());

        // Made relative to the player's render position because modelTransform is applied on top
        // of that translation.
        Vector3f relOrigin = new Vector3f(
                (float) (camPos.field_1352 - renderPos.field_1352),
                (float) (camPos.field_1351 - renderPos.field_1351),
                (float) (camPos.field_1350 - renderPos.field_1350));
        Vector3f modelOrigin = inv.transformPosition(relOrigin, new Vector3f());
        // transformDirection ignores translation, so only rotation and scale act on the direction.
        Vector3f modelDir = inv.transformDirection(
                new Vector3f((float) dirWorld.field_1352, (float) dirWorld.field_1351, (float) dirWorld.field_1350),
                new Vector3f());
        return new Ray(modelOrigin.x, modelOrigin.y, modelOrigin.z, modelDir.x, modelDir.y, modelDir.z);
    }

    /**
     * World-relative matrix mapping model pixel coords to the player's render position.
     *
     * <p>Applied on top of a translation to the entity's render position.
     */
    public static Matrix4f modelTransform(class_1657 player, Pose pose, float tickProgress) {
        float baseScale = player.method_55693();
        float bodyYaw = class_3532.method_17821(tickProgress, player.field_6220, player.field_6283);
        // The pose body transform comes after the yaw, so lying poses rotate in the body's facing,
        // and before the flip, so its offsets are in blocks times baseScale.
        Matrix4f m = new Matrix4f().scale(baseScale).rotateY((float) Math.toRadians(180.0 - bodyYaw));
        applyPoseBody(m, pose);
        // Flip into model orientation, lift by the model height, then 1 unit == 16 px.
        m.scale(-1f, -1f, 1f).scale(0.9375f).translate(0f, -1.501f, 0f).scale(0.0625f);
        return m;
    }

    /** Applies the pose's whole-body transform. */
    private static void applyPoseBody(Matrix4f m, Pose pose) {
        float deg90 = (float) Math.toRadians(90);
        switch (pose) {
            case LIE_ON_BACK -> {
                m.translate(1.0f, 0.2f, 0f);
                m.rotateX(deg90);
                m.rotateZ(deg90);
            }
            case LIE_ON_ARM -> {
                m.translate(1.0f, 0.45f, 0f);
                m.rotateX(deg90);
                m.rotateZ(deg90);
                m.rotateY(deg90);
            }
            case SIT -> m.translate(0f, -0.6f, 0f);
            // Other poses, T_POSE included, leave the body transform unchanged.
            default -> {
            }
        }
    }
}
