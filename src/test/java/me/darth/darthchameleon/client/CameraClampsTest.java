/*
 * Checks the client camera controllers. DisguiseZoom's scroll steps and bounds are tested, along
 * with PaintCamera's orbit, pitch clamp and distance clamp. Both keep static state, so each test
 * resets before its checks and again at the end.
 */
package me.darth.darthchameleon.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_1657;
import org.junit.jupiter.api.Test;

class CameraClampsTest {
    @Test
    void disguiseZoomStepsPerNotchWithinItsRange() {
        // The zoom factor is static, so it starts from a reset. One notch gives 0.8 and the next
        // 0.7. Scrolling -100 notches pins the factor at its upper bound of 3.5.
        DisguiseZoom.reset();
        assertEquals(1.0f, DisguiseZoom.factor());
        DisguiseZoom.scroll(1);
        assertEquals(0.8f, DisguiseZoom.factor(), 1e-6);
        DisguiseZoom.scroll(1);
        assertEquals(0.7f, DisguiseZoom.factor(), 1e-6);
        DisguiseZoom.scroll(-100);
        assertEquals(3.5f, DisguiseZoom.factor(), 1e-6);
        DisguiseZoom.reset();
        assertEquals(1.0f, DisguiseZoom.factor());
    }

    @Test
    void paintCameraFacesThePlayerAndClampsPitchAndDistance() {
        class_1657 player = new class_1657(null, "Painter") {};
        player.field_6283 = 30;
        player.method_36456(-70);
        // The expected 210 is field_6283's 30 plus 180. So reset aims from that angle and ignores
        // the -70 passed to method_36456.
        PaintCamera.reset(player);
        assertEquals(210f, PaintCamera.yaw(), 1e-4);
        assertEquals(0f, PaintCamera.pitch());
        assertEquals(2.0, PaintCamera.distance(), 1e-6);
        // Orbiting scales input by 0.4: yaw 210 + 100 × 0.4 = 250 and pitch 0 + 50 × 0.4 = 20.
        // Larger swings stop at ±89.
        PaintCamera.orbit(100, 50);
        assertEquals(250f, PaintCamera.yaw(), 1e-4);
        assertEquals(20f, PaintCamera.pitch(), 1e-4);
        PaintCamera.orbit(0, 1000);
        assertEquals(89f, PaintCamera.pitch());
        PaintCamera.orbit(0, -1000);
        assertEquals(-89f, PaintCamera.pitch());
        // Each notch takes 0.3 off the distance (2.0 to 1.7). Ten notches stop at the 1.0 floor,
        // and -100 stops at the 5.0 ceiling.
        PaintCamera.zoom(1);
        assertEquals(1.7, PaintCamera.distance(), 1e-6);
        PaintCamera.zoom(10);
        assertEquals(1.0, PaintCamera.distance(), 1e-6);
        PaintCamera.zoom(-100);
        assertEquals(5.0, PaintCamera.distance(), 1e-6);
        PaintCamera.reset(player);
        assertEquals(0f, PaintCamera.pitch());
        assertEquals(2.0, PaintCamera.distance(), 1e-6);
    }
}
