/*
 * Sets fixed radian angles on the given model parts for selected poses. T_POSE writes opposite 90°
 * values to the arms' field_3674. Both lying poses zero field_3654 on the arms and legs. SIT
 * writes field_3654 on the legs, head and arms. Any other pose writes nothing, and fields a case
 * does not name keep whatever value the caller's parts already held.
 */
package me.darth.darthchameleon.client;

import me.darth.darthchameleon.pose.Pose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_630;

/** Applies each pose's static limb angles onto the player model's parts. */
@Environment(EnvType.CLIENT)
public final class PoseAngles {
    private PoseAngles() {
    }

    private static final float DEG90 = (float) Math.toRadians(90);
    private static final float DEG70 = (float) Math.toRadians(70);
    private static final float DEG30 = (float) Math.toRadians(30);

    /**
     * Sets the limb part angles for {@code pose}.
     */
    public static void apply(Pose pose,
                             class_630 head, class_630 body,
                             class_630 rightArm, class_630 leftArm,
                             class_630 rightLeg, class_630 leftLeg) {
        switch (pose) {
            case T_POSE -> {
                rightArm.field_3674 = DEG90;
                leftArm.field_3674 = -DEG90;
            }
            // Zero overwrites whatever these fields held before apply ran.
            case LIE_ON_ARM, LIE_ON_BACK -> {
                rightArm.field_3654 = 0;
                leftArm.field_3654 = 0;
                rightLeg.field_3654 = 0;
                leftLeg.field_3654 = 0;
            }
            case SIT -> {
                rightLeg.field_3654 = -DEG90;
                leftLeg.field_3654 = -DEG90;
                // With SIT, the head takes +30°, the legs -90° and the arms -45°, all on
                // field_3654.
                head.field_3654 = DEG30;
                rightArm.field_3654 = (float) Math.toRadians(-45);
                leftArm.field_3654 = (float) Math.toRadians(-45);
            }
            default -> {
            }
        }
    }
}
