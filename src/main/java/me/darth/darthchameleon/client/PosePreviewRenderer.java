package me.darth.darthchameleon.client;

import me.darth.darthchameleon.pose.Pose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_897;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Shared "draw a live 3D preview of a posed disguise into the GUI" logic, used
 * by the pose menu ({@link PoseMenuScreen}).
 *
 * <p>The render state is built by the entity's own renderer, then marked as
 * disguised with the requested pose, fully lit, and turned to a fixed
 * orientation at unit scale before it is drawn.</p>
 */
@Environment(EnvType.CLIENT)
public final class PosePreviewRenderer {

    private PosePreviewRenderer() {
    }

    /**
     * @param entity the entity whose render state is posed and drawn
     */
    public static void draw(class_332 context, int x1, int y1, int x2, int y2, int size,
                            float bodyYawDegrees, float pitchDegrees, Pose pose, class_1309 entity) {
        class_310 client = class_310.method_1551();
        class_897<? super class_1309, ?> renderer = client.method_1561().method_3953(entity);

        class_10017 state = renderer.method_62425(entity, 1f);
        // Other render states are drawn without the disguise flag or pose.
        if (state instanceof ChameleonRenderState chameleonState) {
            chameleonState.darthchameleon$setDisguised(true);
            chameleonState.darthchameleon$setPose(pose);
        }
        // Fully lit, whatever the light is where the player stands.
        state.field_61820 = 15728880;
        state.field_61823.clear();
        state.field_61821 = 0;

        if (state instanceof class_10042 living) {
            living.field_53446 = bodyYawDegrees;
            living.field_53447 = 0f;
            living.field_53448 = pitchDegrees;
            // Both fields are divided before the scale is reset to 1, so every preview is drawn at
            // unit size. For example, a scale of 2 halves both. field_53453 must not be zero.
            living.field_53329 /= living.field_53453;
            living.field_53330 /= living.field_53453;
            living.field_53453 = 1f;
        }

        // Read after the rescale above. It lifts the model by half of field_53330 plus 1/16.
        Vector3f translation = new Vector3f(0f, state.field_53330 / 2f + 0.0625f, 0f);
        Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI);
        // Lower poses are shifted up so they stay within their row.
        int topOffset = 0;

        // The offset is subtracted from y1 only, so the draw box grows upward by that many GUI
        // pixels.
        if (pose == Pose.SIT) {
            topOffset = 4;
        } else if (pose == Pose.LIE_ON_ARM) {
            topOffset = 10;
        } else if (pose == Pose.LIE_ON_BACK) {
            topOffset = 14;
        }
        context.method_70856(state, size, translation, rotation, null, x1, y1 - topOffset, x2, y2);
    }
}
