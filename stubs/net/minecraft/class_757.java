// Stand-in for Minecraft's GameRenderer (class_757): the camera, the field of view and the projection.
package net.minecraft;

import org.joml.Matrix4f;

public class class_757 {
    private final class_310 client;
    private final class_4184 camera = new class_4184();

    public class_757(class_310 client) {
        this.client = client;
    }

    public class_4184 method_19418() {
        return camera;
    }

    public float method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        return client.field_1690.fov;
    }

    /** A perspective projection for the vertical field of view and the window's aspect. */
    public Matrix4f method_22973(float fovDegrees) {
        class_1041 window = client.method_22683();
        return new Matrix4f().perspective((float) Math.toRadians(fovDegrees), window.width / (float) window.height,
                0.05F, 1024F);
    }
}
