package me.darth.darthchameleon.client;

import me.darth.darthchameleon.pose.Pose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

/**
 * Applies a {@link Pose}'s transform to an entity's matrix stack before its
 * model is rendered: the lying poses rotate the body by 90° and move it
 * aside, sitting lowers it.
 */
@Environment(EnvType.CLIENT)
public final class PoseTransform {

    private PoseTransform() {
    }

    /**
     * Applies the pose's transform to {@code matrices}; does nothing for poses
     * without one, such as {@link Pose#NORMAL}.
     */
    public static void apply(Pose pose, class_4587 matrices) {
        // A null pose throws here. The translation comes before the rotations, and each rotation
        // acts in the frame left by the one before, so reordering these calls moves the body.
        switch (pose) {
            case LIE_ON_BACK -> {
                matrices.method_46416(1f, .2f, 0f);
                matrices.method_22907(class_7833.field_40714.rotationDegrees(90f));
                matrices.method_22907(class_7833.field_40718.rotationDegrees(90f));
            }
            case LIE_ON_ARM -> {
                // Same steps as LIE_ON_BACK, but lifted .45 instead of .2 and followed by a third
                // 90° turn.
                matrices.method_46416(1f, .45f, 0f);
                matrices.method_22907(class_7833.field_40714.rotationDegrees(90f));
                matrices.method_22907(class_7833.field_40718.rotationDegrees(90f));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(90f));
            }
            case SIT -> matrices.method_46416(0f, -.6f, 0f);
            default -> { /* normal */ }
        }
    }
}
