// Stand-in for Minecraft's CameraRenderState (class_12075): the camera as the renderers see it.
package net.minecraft;

public class class_12075 {
}
