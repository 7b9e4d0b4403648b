// Stand-in for Blaze3D's VertexFormat: a named vertex layout, with its draw modes.
package com.mojang.blaze3d.vertex;

public record VertexFormat(String name) {
    /** Stand-in for VertexFormat.DrawMode: how vertices are assembled into primitives. */
    public enum class_5596 {
        field_27382
    }
}
