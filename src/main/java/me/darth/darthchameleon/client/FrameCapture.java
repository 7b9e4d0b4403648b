/*
 * Keeps the inverse of projection times view from the latest world render in static state, so that
 * cursor positions can later be turned into world-space ray directions. onWorldRender must have
 * run at least once before cursorRayDir returns anything but null. setFov takes effect at the next
 * world render.
 */
package me.darth.darthchameleon.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector4f;

/**
 * Snapshots view-projection of the last 3D frame to unproject cursor coords into rays.
 */
@Environment(EnvType.CLIENT)
public final class FrameCapture {
    private FrameCapture() {}

    private static final Matrix4f invViewProj = new Matrix4f();
    private static boolean valid = false;
    private static float worldFov = 70f;

    public static void setFov(float degrees) {
        worldFov = degrees;
    }

    public static void onWorldRender(WorldRenderContext ctx) {
        class_310 mc = class_310.method_1551();
        class_4184 cam = mc.field_1773.method_19418();
        if (cam == null) return;

        // Conjugating the unit camera rotation inverts it. The view matrix holds rotation only, so
        // unprojected points are relative to the camera position.
        Matrix4f view = new Matrix4f().rotation(new Quaternionf(cam.method_23767()).conjugate());
        Matrix4f proj = new Matrix4f(mc.field_1773.method_22973(worldFov));
        invViewProj.set(proj).mul(view).invert();
        valid = true;
    }

    /** Unprojects a normalized cursor position [0,1] into a world-space ray direction. */
    public static class_243 cursorRayDir(double u, double v) {
        if (!valid) return null;
        float ndcX = (float) (2.0 * u - 1.0);
        // Screen Y grows downward while NDC Y grows upward. For example, v=0 gives ndcY=1, and
        // u=v=0.5 gives (0, 0), the screen centre.
        float ndcY = (float) (1.0 - 2.0 * v);
        Vector4f near = invViewProj.transform(new Vector4f(ndcX, ndcY, -1, 1));
        near.div(near.w);
        Vector4f far = invViewProj.transform(new Vector4f(ndcX, ndcY, 1, 1));
        far.div(far.w);
        // The direction is not normalized. Its length is the near-to-far distance along the ray.
        return new class_243(far.x - near.x, far.y - near.y, far.z - near.z);
    }
}
