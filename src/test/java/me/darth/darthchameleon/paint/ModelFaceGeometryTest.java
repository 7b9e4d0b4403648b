package me.darth.darthchameleon.paint;

import static org.junit.jupiter.api.Assertions.*;

import me.darth.darthchameleon.pose.Pose;
import org.junit.jupiter.api.Test;

class ModelFaceGeometryTest {
    private static void assertHit(BodyPart part, int u, int v, double distance, ModelFaceGeometry.Hit hit) {
        assertNotNull(hit);
        assertEquals(part, hit.part());
        assertEquals(u, hit.texelX());
        assertEquals(v, hit.texelY());
        assertEquals(distance, hit.distance(), 1e-4);
    }

    @Test
    void aFrontRayHitsTheTexelUnderItAndTheNearestFaceWins() {
        assertHit(BodyPart.HEAD, 13, 9, 16, ModelFaceGeometry.raycast(1.5, -6.5, -20, 0, 0, 1));
        // Distance counts in direction lengths; an edge hit stays on the face's last texel.
        assertHit(BodyPart.HEAD, 15, 15, 8, ModelFaceGeometry.raycast(4, 0, -20, 0, 0, 2));
        // From the side the left arm hides the torso and the right arm behind it.
        assertHit(BodyPart.LEFT_ARM, 42, 58, 12, ModelFaceGeometry.raycast(20, 6, 0, -1, 0, 0));
        // UP's texture runs against its edge: model z -3.5 is texel row 7, z 3.5 row 0.
        assertHit(BodyPart.HEAD, 16, 7, 20, ModelFaceGeometry.raycast(-3.5, 20, -3.5, 0, -1, 0));
        assertHit(BodyPart.HEAD, 16, 0, 20, ModelFaceGeometry.raycast(-3.5, 20, 3.5, 0, -1, 0));
    }

    @Test
    void missesBackFacesAndHitsBehindTheOriginReturnNothing() {
        assertNull(ModelFaceGeometry.raycast(20, 6, -20, 0, 0, 1));
        assertNull(ModelFaceGeometry.raycast(0, -4, 0, 0, 0, 1));
        assertNull(ModelFaceGeometry.raycast(0, -4, -20, 0, 0, -1));
    }

    @Test
    void eachPosePlacesTheLimbsItBends() {
        for (Pose pose : Pose.values()) {
            // Straight down at model x -12: only the T-pose puts the right arm there, outer side up.
            ModelFaceGeometry.Hit arm = ModelFaceGeometry.raycast(pose, -12, -20, 0, 0, 1, 0);
            if (pose == Pose.T_POSE) {
                assertHit(BodyPart.RIGHT_ARM, 42, 29, 19, arm);
            } else {
                assertNull(arm, pose.name());
            }
            // Along +z at the left leg: sitting swings it forward to z -12.
            ModelFaceGeometry.Hit leg = ModelFaceGeometry.raycast(pose, 1.9, 13, -20, 0, 0, 1);
            assertEquals(BodyPart.LEFT_LEG, leg.part(), pose.name());
            assertEquals(pose == Pose.SIT ? 8 : 18, leg.distance(), 1e-4, pose.name());
        }
    }
}
