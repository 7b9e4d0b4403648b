// Stand-in for Minecraft's RenderSetup (class_12247): a pipeline with its textures and render options.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_12247(RenderPipeline pipeline, Map<String, class_2960> textures, boolean lightmap,
                          boolean overlay, boolean crumbling, class_4750 outlineMode) {
    public static Builder method_75927(RenderPipeline pipeline) {
        return new Builder(pipeline);
    }

    /** Stand-in for RenderSetup.OutlineMode: whether a layer draws into the outline buffer. */
    public enum class_4750 {
        field_21855
    }

    public static final class Builder {
        private final RenderPipeline pipeline;
        private final Map<String, class_2960> textures = new LinkedHashMap<>();
        private boolean lightmap;
        private boolean overlay;
        private boolean crumbling;
        private class_4750 outlineMode;

        private Builder(RenderPipeline pipeline) {
            this.pipeline = pipeline;
        }

        public Builder method_75934(String sampler, class_2960 texture) {
            textures.put(sampler, texture);
            return this;
        }

        public Builder method_75928() {
            lightmap = true;
            return this;
        }

        public Builder method_75935() {
            overlay = true;
            return this;
        }

        public Builder method_75936() {
            crumbling = true;
            return this;
        }

        public Builder method_75932(class_4750 mode) {
            outlineMode = mode;
            return this;
        }

        public class_12247 method_75938() {
            return new class_12247(pipeline, textures, lightmap, overlay, crumbling, outlineMode);
        }
    }
}
