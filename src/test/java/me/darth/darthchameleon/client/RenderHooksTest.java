/*
 * Checks the client render hooks through what they return and what they print to System.out.
 * FlatDisguiseRenderLayers must give one cached layer per texture id, with all layers sharing one
 * pipeline. DisguiseCanvasManager must register and upload a player's canvas once, report the
 * pixels a brush changes, and register a fresh canvas after clearAll.
 */
package me.darth.darthchameleon.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.UUID;

import me.darth.darthchameleon.paint.BodyPart;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class RenderHooksTest {
    /**
     * Opaque white in ARGB, the colour a fresh face already holds.
     */
    private static final int WHITE = 0xFFFFFFFF;

    /**
     * Redirects System.out into a buffer while the action runs and restores it in finally, even if
     * an assertion inside fails. Carriage returns are dropped so expected text can use "\n" on any
     * platform.
     */
    private static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString().replace("\r", "");
    }

    @Test
    void flatLayerIsUnlitCutoutUnculledAndKeptPerTexture() {
        class_2960 a = class_2960.method_60655("darthchameleon", "disguise_canvas/a");
        class_2960 b = class_2960.method_60655("darthchameleon", "disguise_canvas/b");
        class_1921 layerA = FlatDisguiseRenderLayers.flat(a);
        class_1921 layerB = FlatDisguiseRenderLayers.flat(b);
        // A newly built but equal id returns the same layer, so the cache is keyed by id equality.
        assertSame(layerA, FlatDisguiseRenderLayers.flat(class_2960.method_60655("darthchameleon", "disguise_canvas/a")));
        assertNotSame(layerA, layerB);
        assertEquals(a, layerA.setup().textures().get("Sampler0"));
        assertEquals(b, layerB.setup().textures().get("Sampler0"));
        // Both layers share one pipeline; only the sampled texture differs. It has culling off,
        // cardinal lighting disabled, and an alpha cutout at 0.1.
        RenderPipeline pipeline = layerA.setup().pipeline();
        assertSame(pipeline, layerB.setup().pipeline());
        assertFalse(pipeline.cull());
        assertEquals(true, pipeline.defines().get("NO_CARDINAL_LIGHTING"));
        assertEquals(0.1f, pipeline.defines().get("ALPHA_CUTOUT"));
    }

    @Test
    void canvasTextureIsMadeOnceFreshAndMadeAgainAfterClearing() {
        UUID player = new UUID(42, 42);
        class_2960 id = class_2960.method_60655("darthchameleon", "disguise_canvas/" + player);
        String upload = "texture chameleon_canvas_" + player + ": upload";
        // The first call registers the texture and uploads a 256x256 image. The second call prints
        // nothing, which shows the texture was cached.
        assertEquals("texture " + id + ": registered\n" + upload + " 256x256\n",
                printed(() -> assertEquals(id, DisguiseCanvasManager.textureId(player))));
        assertEquals("", printed(() -> assertEquals(id, DisguiseCanvasManager.textureId(player))));
        // Fresh: every face white, the rest clear. Painting a face's first texel white changes
        // nothing; the texel at 0,0 belongs to no face.
        Runnable whiteOnFaceAndCorner = () -> {
            DisguiseCanvasManager.applyBrush(player, List.of(32, 32), WHITE);
            // The brush at 0,0 covers a 4 by 4 block of clear texels, so all 16 change. The upload
            // reports that block's bounds.
            DisguiseCanvasManager.applyBrush(player, List.of(0, 0), WHITE);
        };
        assertEquals(upload + ", 0 pixels changed\n" + upload + ", 16 pixels changed in 0,0 to 3,3\n",
                printed(whiteOnFaceAndCorner));
        // The green head fill marks the canvas as painted, so the identical output after
        // re-registering shows the new texture started fresh.
        printed(() -> DisguiseCanvasManager.applyFill(player, BodyPart.HEAD, 0xFF00FF00));
        // clearAll destroys the registered texture and prints only that.
        assertEquals("texture " + id + ": destroyed\n", printed(DisguiseCanvasManager::clearAll));
        assertEquals("texture " + id + ": registered\n" + upload + " 256x256\n",
                printed(() -> DisguiseCanvasManager.textureId(player)));
        assertEquals(upload + ", 0 pixels changed\n" + upload + ", 16 pixels changed in 0,0 to 3,3\n",
                printed(whiteOnFaceAndCorner));
    }
}
