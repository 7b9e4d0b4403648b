// Stand-in for Minecraft's VertexFormats (class_290): the vertex layouts in use.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

public final class class_290 {
    public static final VertexFormat field_1580 = new VertexFormat("position_color_texture_overlay_light_normal");

    private class_290() {
    }
}
