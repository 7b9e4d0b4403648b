/*
 * Builds one render pipeline on the entity vertex and fragment shaders, then wraps it per texture
 * in a render layer named darthchameleon_entity_flat. flat() is the only public entry point. Every
 * layer it returns shares FLAT_ENTITY and differs only in the texture bound to Sampler0.
 */
package me.darth.darthchameleon.client;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10789;
import net.minecraft.class_12247;
import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_290;
import net.minecraft.class_2960;

/**
 * Disguise entity render layer for the flat-shaded mode: the entity shaders with cardinal
 * lighting disabled, alpha cutout and no back-face culling, cached per texture.
 */
@Environment(EnvType.CLIENT)
public final class FlatDisguiseRenderLayers {
    private FlatDisguiseRenderLayers() {
    }

    /**
     * Built once at class load and reused by every layer. The 0.1 reaches the shader as the value
     * of the ALPHA_CUTOUT define, and NO_CARDINAL_LIGHTING is passed as a define with no value.
     */
    private static final RenderPipeline FLAT_ENTITY = RenderPipeline.builder()
            .withLocation(class_2960.method_60655("darthchameleon", "pipeline/entity_flat"))
            .withVertexShader("core/entity").withFragmentShader("core/entity")
            .withUniform("DynamicTransforms", class_10789.field_60031)
            .withUniform("Projection", class_10789.field_60031)
            .withUniform("Fog", class_10789.field_60031)
            .withUniform("Lighting", class_10789.field_60031)
            .withSampler("Sampler0").withSampler("Sampler2").withSampler("Sampler1")
            .withVertexFormat(class_290.field_1580, VertexFormat.class_5596.field_27382)
            .withShaderDefine("ALPHA_CUTOUT", 0.1F)
            .withShaderDefine("NO_CARDINAL_LIGHTING")
            .withCull(false)
            .build();

    private static final Function<class_2960, class_1921> LAYER = class_156.method_34866(tex -> {
        // The texture handed to flat() is bound here as Sampler0. The chained calls that follow
        // configure the rest of the setup from FLAT_ENTITY before method_75938 completes it.
        class_12247 setup = class_12247.method_75927(FLAT_ENTITY)
                .method_75934("Sampler0", tex)
                .method_75928().method_75935().method_75936()
                .method_75932(class_12247.class_4750.field_21855)
                .method_75938();
        // All textures share this one layer name, so layers for different textures differ only in
        // their setup.
        return class_1921.method_75940("darthchameleon_entity_flat", setup);
    });

    public static class_1921 flat(class_2960 texture) {
        return LAYER.apply(texture);
    }
}
