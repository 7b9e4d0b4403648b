/*
 * Gives each body part's rotation for a pose, in radians as {x, y, z}; parts a pose does not name
 * stay unrotated.
 */
package me.darth.darthchameleon.paint;

import me.darth.darthchameleon.pose.Pose;

/**
 * Per-pose body-part rotation angles {@code {x, y, z}}, used to place the
 * model faces in {@link ModelFaceGeometry}.
 */
public final class PoseAngleData {
    private static final float DEG90 = (float) Math.toRadians(90);
    private static final float DEG30 = (float) Math.toRadians(30);
    private static final float DEG45 = (float) Math.toRadians(45);
    private static final float[] ZERO = {0, 0, 0};

    private PoseAngleData() {
    }

    public static float[] angles(Pose pose, BodyPart part) {
        return switch (pose) {
            // These poses share the ZERO array, which box only reads; with no default, the outer
            // switch must list every Pose.
            case NORMAL, LIE_ON_ARM, LIE_ON_BACK -> ZERO;
            case T_POSE -> switch (part) {
                // Rotating +90° about z sends local (0, 10) to (-10, 0), so the right arm points
                // along -x.
                case RIGHT_ARM -> new float[]{0, 0, DEG90};
                case LEFT_ARM -> new float[]{0, 0, -DEG90};
                default -> ZERO;
            };
            case SIT -> switch (part) {
                case RIGHT_ARM, LEFT_ARM -> new float[]{-DEG45, 0, 0};
                case RIGHT_LEG, LEFT_LEG -> new float[]{-DEG90, 0, 0};
                case HEAD -> new float[]{DEG30, 0, 0};
                default -> ZERO;
            };
        };
    }
}
