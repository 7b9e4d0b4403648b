/*
 * Checks that ModelFaceGeometry places each sitting arm where PoseAngles turns it for Pose.SIT. A
 * ray aimed at the middle of the arm's front face, as turned by the part's angle, must hit that
 * same arm.
 */
package me.darth.darthchameleon.paint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import me.darth.darthchameleon.client.PoseAngles;
import me.darth.darthchameleon.pose.Pose;
import net.minecraft.class_630;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class SitArmAngleTest {
    @Test
    void rayAtTheMiddleOfASittingArmAsDrawnHitsThatArm() {
        class_630 head = new class_630(), body = new class_630(), right = new class_630(), left = new class_630();
        PoseAngles.apply(Pose.SIT, head, body, right, left, new class_630(), new class_630());
        for (int side : new int[]{-1, 1}) {
            class_630 arm = side < 0 ? right : left;
            // The arm's box spans 4 px around x = side * 6 and y -2..10, z -2..2 from its pivot (side * 5, 2, 0), turned about X.
            Quaternionf q = new Quaternionf().rotationX(arm.field_3654);
            // Local point (side, 4, -2) is the middle of the front face. Turning it by the arm's X
            // angle and adding the pivot gives its model position.
            Vector3f aim = q.transform(new Vector3f(side, 4, -2)).add(side * 5, 2, 0);
            Vector3f normal = q.transform(new Vector3f(0, 0, -1));
            // The ray starts 20 units out along the face's turned normal and runs back along it at
            // unit length. A hit on this face is therefore exactly 20 away.
            ModelFaceGeometry.Hit hit = ModelFaceGeometry.raycast(Pose.SIT, aim.x + 20 * normal.x, aim.y + 20 * normal.y,
                    aim.z + 20 * normal.z, -normal.x, -normal.y, -normal.z);
            assertNotNull(hit);
            assertEquals(side < 0 ? BodyPart.RIGHT_ARM : BodyPart.LEFT_ARM, hit.part());
            assertEquals(20.0, hit.distance(), 1e-3);
        }
    }
}
