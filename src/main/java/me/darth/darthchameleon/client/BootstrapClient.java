/*
 * Wires up the client side of the game at startup. Server payloads are each handed to the client's
 * executor and routed into static client stores: the disguised-player set, HUD state, per-player
 * poses and per-player paint canvases. End-of-tick handlers keep the camera perspective in line
 * with the disguise, flush queued paint strokes to the server and advance the round fade.
 * Disconnecting resets each of those stores. The HUD setup hides the listed vanilla elements while
 * a game is running and layers the round HUD and fade on top.
 */
package me.darth.darthchameleon.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.darth.darthchameleon.entity.ModEntities;
import me.darth.darthchameleon.network.ChameleonDisguisePayload;
import me.darth.darthchameleon.network.HudStatePayload;
import me.darth.darthchameleon.network.PaintFillSyncPayload;
import me.darth.darthchameleon.network.PaintSnapshotPayload;
import me.darth.darthchameleon.network.PaintStrokePayload;
import me.darth.darthchameleon.network.PaintStrokeSyncPayload;
import me.darth.darthchameleon.network.PoseServerState;
import me.darth.darthchameleon.network.PosesSyncPayload;
import me.darth.darthchameleon.paint.BodyPart;
import me.darth.darthchameleon.pose.Pose;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_2960;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class BootstrapClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.PAINT_PROJECTILE, class_953::new);

        // Each receiver wraps its work in execute on the client, so the static stores are changed
        // from the client's task queue rather than inside the receiver callback itself.
        ClientPlayNetworking.registerGlobalReceiver(ChameleonDisguisePayload.ID, (payload, context) ->
                context.client().execute(() -> DisguiseClientState.setDisguised(payload.targets())));
        ClientPlayNetworking.registerGlobalReceiver(HudStatePayload.ID, (payload, context) ->
                context.client().execute(() -> ClientHudState.update(payload)));
        ClientPlayNetworking.registerGlobalReceiver(PosesSyncPayload.ID, (payload, context) ->
                context.client().execute(() -> {
                    Map<UUID, Pose> poses = new HashMap<>();
                    // The payload carries pose ordinals; each is turned back into a Pose, and the
                    // whole map is handed to setAll in one call.
                    payload.poses().forEach((id, ordinal) -> poses.put(id, Pose.byOrdinal(ordinal)));
                    PoseServerState.setAll(poses);
                }));

        // Stroke, fill and snapshot updates go to the painter's canvas, which
        // DisguiseCanvasManager creates on first use.
        ClientPlayNetworking.registerGlobalReceiver(PaintStrokeSyncPayload.ID, (payload, context) ->
                context.client().execute(() ->
                        DisguiseCanvasManager.applyBrush(payload.painter(), payload.coords(), payload.color())));
        ClientPlayNetworking.registerGlobalReceiver(PaintFillSyncPayload.ID, (payload, context) ->
                context.client().execute(() ->
                        DisguiseCanvasManager.applyFill(payload.painter(), BodyPart.byOrdinal(payload.partOrdinal()), payload.color())));
        ClientPlayNetworking.registerGlobalReceiver(PaintSnapshotPayload.ID, (payload, context) ->
                context.client().execute(() ->
                        DisguiseCanvasManager.applySnapshot(payload.painter(), payload.data())));

        ClientTickEvents.END_CLIENT_TICK.register(DisguiseClientState::enforcePerspective);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!PaintState.hasQueued()) {
                return;
            }
            // The queue is drained before the connection check, so strokes queued while either
            // client field is null are dropped instead of being sent later.
            List<Integer> coords = PaintState.drainQueue();
            if (client.field_1724 != null && client.method_1562() != null) {
                // The whole batch goes out with the color current at send time, so at most one
                // stroke payload is sent per tick.
                ClientPlayNetworking.send(new PaintStrokePayload(PaintState.currentColor(), coords));
            }
        });

        // Put every client store back to its starting state; clearAll also releases the canvas
        // textures it registered.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) ->
                client.execute(() -> {
                    DisguiseClientState.setDisguised(List.of());
                    ClientHudState.clear();
                    PoseServerState.setAll(new HashMap<>());
                    DisguiseCanvasManager.clearAll();
                }));

        PoseKeys.register();
        PaintKeys.register();
        TauntKeys.register();

        hideVanillaHudInGame();

        // round_fade is added after round_hud, so it draws later and covers the HUD while a fade
        // runs.
        HudElementRegistry.addLast(class_2960.method_60655("darthchameleon", "round_hud"), DisguiseHudRenderer::render);
        HudElementRegistry.addLast(class_2960.method_60655("darthchameleon", "round_fade"), RoundFadeRenderer::render);
        ClientTickEvents.END_CLIENT_TICK.register(client -> ClientRoundFade.tick());

        WorldRenderEvents.AFTER_ENTITIES.register(FrameCapture::onWorldRender);
    }

    /**
     * Swaps seven vanilla HUD elements for wrappers that call the original renderer only while
     * ClientHudState.inGame() is false; the check runs on each render, so phase changes take
     * effect without re-registering anything.
     */
    private static void hideVanillaHudInGame() {
        class_2960[] elements = {
                VanillaHudElements.HOTBAR, VanillaHudElements.HEALTH_BAR,
                VanillaHudElements.FOOD_BAR, VanillaHudElements.ARMOR_BAR,
                VanillaHudElements.AIR_BAR, VanillaHudElements.INFO_BAR,
                VanillaHudElements.EXPERIENCE_LEVEL,
        };
        for (class_2960 element : elements) {
            HudElementRegistry.replaceElement(element, original ->
                    (context, tickCounter) -> {
                        if (!ClientHudState.inGame()) {
                            original.render(context, tickCounter);
                        }
                    });
        }
    }
}
