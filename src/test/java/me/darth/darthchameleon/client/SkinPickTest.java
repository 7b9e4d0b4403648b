/*
 * Checks screen-to-skin picking. FrameCapture turns a cursor fraction into a world ray, using the
 * camera and FOV it captured in onWorldRender. SkinPixelPicker casts that ray at the posed player
 * model and returns the body part and canvas texel. Each test puts a player at the origin, updates
 * the shared camera, captures a frame, and picks at pixel positions on a 427 by 240 screen. The
 * FOV is static, so it is set before use and restored to 70.
 */
package me.darth.darthchameleon.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import me.darth.darthchameleon.network.PoseServerState;
import me.darth.darthchameleon.paint.BodyPart;
import me.darth.darthchameleon.pose.Pose;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import org.junit.jupiter.api.Test;

class SkinPickTest {
    /**
     * One shared game camera. Its state carries from test to test, so framed updates it every
     * time.
     */
    private static final class_4184 CAMERA = class_310.method_1551().field_1773.method_19418();

    /** A player at the origin, looked at from the stand-in's third-person camera, with a frame captured. */
    private static class_1657 framed(float yaw, float pitch) {
        class_1657 player = new class_1657(null, "Picker") {};
        player.resetPosition(0, 64, 0);
        player.method_36456(yaw);
        player.method_36457(pitch);
        CAMERA.method_19321(null, player, true, false, 1f);
        // Rays read what was captured here, so a capture must follow every camera or FOV change
        // (see the setFov(90) step below).
        FrameCapture.onWorldRender(null);
        return player;
    }

    private static double degreesBetween(class_243 a, class_243 b) {
        double dot = a.field_1352 * b.field_1352 + a.field_1351 * b.field_1351 + a.field_1350 * b.field_1350;
        // The angle is the arccos of the dot product over the product of the lengths. method_1027
        // gives squared lengths, so their product is square-rooted.
        return Math.toDegrees(Math.acos(dot / Math.sqrt(a.method_1027() * b.method_1027())));
    }

    private static String pick(class_1657 player, double x, double y) {
        SkinPixelPicker.Pick pick = SkinPixelPicker.pick(player, x, y, 427, 240);
        // null means the ray missed the model. Otherwise the pick is flattened to "PART px,py" so
        // one string comparison checks it.
        return pick == null ? null : pick.part() + " " + pick.px() + "," + pick.py();
    }

    @Test
    void cursorRaysFollowTheCameraAndTheCapturedFov() {
        try {
            FrameCapture.setFov(70);
            framed(90, -30);
            class_243 centre = FrameCapture.cursorRayDir(0.5, 0.5);
            var forward = CAMERA.method_19335();
            assertEquals(0, degreesBetween(centre, new class_243(forward.x(), forward.y(), forward.z())), 0.01);
            // Yaw 90 and pitch −30 point along (−cos 30°, sin 30°, 0) = (−√0.75, 0.5, 0), looking
            // up and toward −x.
            assertEquals(0, degreesBetween(centre, new class_243(-Math.sqrt(0.75), 0.5, 0)), 0.01);
            // With a 70° FOV, the top edge lies half of that, 35°, from the centre. At 90° it is
            // 45°.
            assertEquals(35, degreesBetween(centre, FrameCapture.cursorRayDir(0.5, 0)), 0.01);
            assertTrue(FrameCapture.cursorRayDir(0.5, 0).field_1351 > centre.field_1351);
            // When facing −x, the left screen edge leans toward +z.
            assertTrue(FrameCapture.cursorRayDir(0, 0.5).field_1350 > 0.1);
            FrameCapture.setFov(90);
            FrameCapture.onWorldRender(null);
            assertEquals(45, degreesBetween(centre, FrameCapture.cursorRayDir(0.5, 0)), 0.01);
        } finally {
            FrameCapture.setFov(70);
        }
    }

    @Test
    void picksTheTexelOfTheHeadSideFacingTheCamera() {
        FrameCapture.setFov(70);
        class_1657 player = framed(0, 0);
        // Seen from behind the back of the head runs 24..31, from the front the face 8..15, from
        // the right the right side 0..7, each left to right on the screen.
        float[] bodyYaws = {0, 180, 90};
        String[][] expected = {{"HEAD 96,40", "HEAD 124,40"}, {"HEAD 32,40", "HEAD 60,40"}, {"HEAD 0,40", "HEAD 28,40"}};
        for (int i = 0; i < bodyYaws.length; i++) {
            // Body yaw decides which side of the head faces the camera. The returned px is the
            // skin texel times 4: the back texels 24..31 become 96..124, and the face texels 8..15
            // become 32..60.
            player.field_6220 = bodyYaws[i];
            player.field_6283 = bodyYaws[i];
            assertEquals(expected[i][0], pick(player, 204, 115), "body yaw " + bodyYaws[i]);
            assertEquals(expected[i][1], pick(player, 222, 115), "body yaw " + bodyYaws[i]);
        }
        // Rows scale the same way: 32 and 60 are texel rows 8 and 15. The screen corner and the
        // point just above the head both miss.
        assertEquals("HEAD 12,32", pick(player, 213, 110));
        assertEquals("HEAD 12,60", pick(player, 213, 128));
        assertNull(pick(player, 0, 0));
        assertNull(pick(player, 213, 95));
    }

    @Test
    void eachPoseIsPickedWhereItIsDrawn() {
        FrameCapture.setFov(70);
        class_1657 player = framed(0, 0);
        // Each case is a pose, a cursor x and y, and the part expected there, or null for a miss.
        // Sitting and lying poses move the head down, so points that hit when NORMAL miss and
        // lower ones hit.
        Object[][] cases = {
                {Pose.NORMAL, 213, 115, BodyPart.HEAD}, {Pose.NORMAL, 180, 130, null},
                {Pose.T_POSE, 180, 130, BodyPart.LEFT_ARM},
                {Pose.SIT, 213, 110, null}, {Pose.SIT, 213, 145, BodyPart.HEAD},
                {Pose.LIE_ON_ARM, 213, 115, null}, {Pose.LIE_ON_ARM, 210, 150, BodyPart.RIGHT_ARM},
                {Pose.LIE_ON_BACK, 210, 150, null}, {Pose.LIE_ON_BACK, 180, 180, BodyPart.HEAD}};
        try {
            for (Object[] c : cases) {
                // The picker reads each player's pose from PoseServerState. That map is shared, so
                // finally empties it for later tests.
                PoseServerState.set(player.method_5667(), (Pose) c[0]);
                SkinPixelPicker.Pick pick = SkinPixelPicker.pick(player, (int) c[1], (int) c[2], 427, 240);
                assertEquals(c[3], pick == null ? null : pick.part(), c[0] + " at " + c[1] + "," + c[2]);
            }
        } finally {
            PoseServerState.setAll(Map.of());
        }
    }
}
