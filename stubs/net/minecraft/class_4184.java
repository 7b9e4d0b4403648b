// Stand-in for Minecraft's Camera (class_4184): at the focused entity's eyes, or in third person moved back
// along the look direction; its rotation turns camera-local -Z into the look direction.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_4184 {
    private static final float THIRD_PERSON_DISTANCE = 4.0F;
    private class_243 pos = class_243.field_1353;
    private final Quaternionf rotation = new Quaternionf();
    private final Vector3f forward = new Vector3f(0, 0, -1);
    private float lastTickDelta;

    public void method_19321(class_1937 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView,
                             float tickDelta) {
        lastTickDelta = tickDelta;
        method_19325(focusedEntity.method_36454(), focusedEntity.method_36455());
        class_243 feet = focusedEntity.method_30950(tickDelta);
        method_19327(feet.field_1352, feet.field_1351 + focusedEntity.getEyeY() - focusedEntity.method_23318(), feet.field_1350);
        if (thirdPerson) {
            double back = method_19318(THIRD_PERSON_DISTANCE);
            method_19327(pos.field_1352 - forward.x * back, pos.field_1351 - forward.y * back,
                    pos.field_1350 - forward.z * back);
        }
    }

    /** How far the camera may move back: the host's world has no blocks to stop it. */
    protected float method_19318(float desiredDistance) {
        return desiredDistance;
    }

    protected void method_19325(float yaw, float pitch) {
        rotation.rotationYXZ((float) Math.PI - (float) Math.toRadians(yaw), -(float) Math.toRadians(pitch), 0f);
        forward.set(0, 0, -1).rotate(rotation);
    }

    protected void method_19327(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public Quaternionf method_23767() {
        return rotation;
    }

    public Vector3f method_19335() {
        return forward;
    }

    public class_243 method_71156() {
        return pos;
    }

    public float method_55437() {
        return lastTickDelta;
    }
}
