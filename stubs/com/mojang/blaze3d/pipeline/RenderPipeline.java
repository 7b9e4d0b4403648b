// Stand-in for Blaze3D's RenderPipeline: the shaders, uniforms, samplers and state one kind of draw uses.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_10789;
import net.minecraft.class_2960;

public record RenderPipeline(class_2960 location, String vertexShader, String fragmentShader,
                             Map<String, class_10789> uniforms, List<String> samplers, VertexFormat format,
                             VertexFormat.class_5596 mode, Map<String, Object> defines, boolean cull) {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private class_2960 location;
        private String vertexShader;
        private String fragmentShader;
        private final Map<String, class_10789> uniforms = new LinkedHashMap<>();
        private final List<String> samplers = new ArrayList<>();
        private VertexFormat format;
        private VertexFormat.class_5596 mode;
        private final Map<String, Object> defines = new LinkedHashMap<>();
        private boolean cull = true;

        public Builder withLocation(class_2960 location) {
            this.location = location;
            return this;
        }

        public Builder withVertexShader(String shader) {
            this.vertexShader = shader;
            return this;
        }

        public Builder withFragmentShader(String shader) {
            this.fragmentShader = shader;
            return this;
        }

        public Builder withUniform(String name, class_10789 type) {
            uniforms.put(name, type);
            return this;
        }

        public Builder withSampler(String name) {
            samplers.add(name);
            return this;
        }

        public Builder withVertexFormat(VertexFormat format, VertexFormat.class_5596 mode) {
            this.format = format;
            this.mode = mode;
            return this;
        }

        public Builder withShaderDefine(String name, float value) {
            defines.put(name, value);
            return this;
        }

        public Builder withShaderDefine(String name) {
            defines.put(name, true);
            return this;
        }

        public Builder withCull(boolean cull) {
            this.cull = cull;
            return this;
        }

        /**
         * Builds with whatever has been set and leaves unset fields null. Blaze3D's builder
         * instead throws when the location, a shader or the vertex format is missing.
         */
        public RenderPipeline build() {
            return new RenderPipeline(location, vertexShader, fragmentShader, uniforms, samplers, format, mode, defines, cull);
        }
    }
}
