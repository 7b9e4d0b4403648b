/*
 * Checks that the client's pose rig matches the data the skin picker relies on. PoseAngles must
 * write PoseAngleData's pitch and roll into each limb. PoseTransform must move the whole body as
 * expected, and ModelRay's model transform must equal the pose transform applied on top of the
 * normal pose's transform.
 */
package me.darth.darthchameleon.client;

import static org.junit.jupiter.api.Assertions.*;

import me.darth.darthchameleon.paint.BodyPart;
import me.darth.darthchameleon.paint.PoseAngleData;
import me.darth.darthchameleon.pose.Pose;
import net.minecraft.class_1657;
import net.minecraft.class_4587;
import net.minecraft.class_630;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class PoseRigTest {
    /**
     * Every part starts with field_3654 and field_3674 set to the same angle, so a test can tell
     * which angles a pose overwrites and which it leaves alone.
     */
    private static class_630[] rig(float angle) {
        class_630[] parts = new class_630[6];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = new class_630();
            parts[i].field_3654 = angle;
            parts[i].field_3674 = angle;
        }
        return parts;
    }

    private static class_630[] posed(Pose pose, float angle) {
        class_630[] p = rig(angle);
        // Parts are passed in BodyPart ordinal order, because the results are read back by
        // part.ordinal().
        PoseAngles.apply(pose, p[0], p[1], p[2], p[3], p[4], p[5]);
        return p;
    }

    private static Matrix4f transform(Pose pose) {
        class_4587 matrices = new class_4587();
        PoseTransform.apply(pose, matrices);
        return matrices.matrix;
    }

    private static void assertVector(float x, float y, float z, Vector3f v, String what) {
        assertTrue(v.equals(new Vector3f(x, y, z), 1e-5f), what + ": " + v);
    }

    @Test
    void limbAnglesMatchThePickingModelAndLeaveOtherAnglesAlone() {
        for (Pose pose : Pose.values()) {
            class_630[] parts = posed(pose, 0);
            for (BodyPart part : BodyPart.values()) {
                // Index 0 is compared with field_3654 and index 2 with field_3674. Index 1 is not
                // checked.
                float[] expected = PoseAngleData.angles(pose, part);
                class_630 got = parts[part.ordinal()];
                assertEquals(expected[0], got.field_3654, 1e-6, pose + " " + part + " pitch");
                assertEquals(expected[2], got.field_3674, 1e-6, pose + " " + part + " roll");
            }
        }
        // NORMAL leaves all six parts at their preset 0.3. T_POSE leaves field_3654 of parts 2 and
        // 3 and field_3674 of part 4 untouched.
        for (class_630 part : posed(Pose.NORMAL, 0.3f)) {
            assertEquals(0.3f, part.field_3654);
            assertEquals(0.3f, part.field_3674);
        }
        class_630[] tPose = posed(Pose.T_POSE, 0.3f);
        assertEquals(0.3f, tPose[2].field_3654);
        assertEquals(0.3f, tPose[3].field_3654);
        assertEquals(0.3f, tPose[4].field_3674);
    }

    @Test
    void bodyTransformLowersOrLaysTheBodyAsThePickingRayAssumes() {
        // NORMAL and T_POSE must produce exactly the identity, with zero tolerance. SIT only
        // lowers the body by 0.6.
        assertTrue(transform(Pose.NORMAL).equals(new Matrix4f(), 0f));
        assertTrue(transform(Pose.T_POSE).equals(new Matrix4f(), 0f));
        assertTrue(transform(Pose.SIT).equals(new Matrix4f().translation(0, -0.6f, 0), 1e-6f));
        for (Pose lying : new Pose[]{Pose.LIE_ON_BACK, Pose.LIE_ON_ARM}) {
            Matrix4f m = transform(lying);
            // Both lying poses turn the up axis (0, 1, 0) onto −x. m30 is JOML's x translation, so
            // they also shift the body 1 along x.
            assertVector(-1, 0, 0, m.transformDirection(new Vector3f(0, 1, 0)), lying + " head axis");
            assertEquals(1f, m.m30(), 1e-6, lying + " moved aside");
        }
        // The model's front is -z here: on the back it faces up, on the arm sideways.
        assertVector(0, 1, 0, transform(Pose.LIE_ON_BACK).transformDirection(new Vector3f(0, 0, -1)), "back front");
        assertVector(0, 0, -1, transform(Pose.LIE_ON_ARM).transformDirection(new Vector3f(0, 0, -1)), "arm front");
        // The picking ray's model transform must put the body where the renderer draws it.
        class_1657 player = new class_1657(null, "Poser") {};
        // Both yaw fields are set to 180 so the normal transform includes a rotation, which makes
        // the composition order matter.
        player.field_6220 = 180;
        player.field_6283 = 180;
        Matrix4f normal = ModelRay.modelTransform(player, Pose.NORMAL, 1f);
        for (Pose pose : Pose.values()) {
            // JOML's mul gives P × N, so vertices pass through the normal transform first and the
            // pose transform second.
            Matrix4f expected = new Matrix4f(transform(pose)).mul(normal);
            assertTrue(expected.equals(ModelRay.modelTransform(player, pose, 1f), 1e-5f), pose.name());
        }
    }
}
