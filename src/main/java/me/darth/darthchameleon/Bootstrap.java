/*
 * Server-side entry point: onInitialize registers the mod's items, entities and sounds and
 * initialises GameManager, then declares every network payload with its codec and direction. It
 * then attaches server receivers to the client-to-server payloads, a join hook and the command
 * tree. Client requests for firing, taunting, hitbox reports, poses, strokes and fills arrive
 * through these receivers. Each is forwarded to the service or game that handles it. The pose,
 * stroke and fill receivers look up the sender's game through GameManager and drop the request
 * when none is returned.
 */
package me.darth.darthchameleon;

import me.darth.darthchameleon.command.ChameleonCommand;
import me.darth.darthchameleon.entity.ModEntities;
import me.darth.darthchameleon.game.ChameleonGame;
import me.darth.darthchameleon.game.GameManager;
import me.darth.darthchameleon.game.HitboxReport;
import me.darth.darthchameleon.game.TauntService;
import me.darth.darthchameleon.item.ModItems;
import me.darth.darthchameleon.item.PaintGunItem;
import me.darth.darthchameleon.network.ChameleonDisguisePayload;
import me.darth.darthchameleon.network.FirePaintGunPayload;
import me.darth.darthchameleon.network.HitboxAttemptPayload;
import me.darth.darthchameleon.network.HudStatePayload;
import me.darth.darthchameleon.network.PaintFillPayload;
import me.darth.darthchameleon.network.PaintFillSyncPayload;
import me.darth.darthchameleon.network.PaintSnapshotPayload;
import me.darth.darthchameleon.network.PaintStrokePayload;
import me.darth.darthchameleon.network.PaintStrokeSyncPayload;
import me.darth.darthchameleon.network.PosesSyncPayload;
import me.darth.darthchameleon.network.SetPosePayload;
import me.darth.darthchameleon.network.TauntPayload;
import me.darth.darthchameleon.paint.BodyPart;
import me.darth.darthchameleon.pose.Pose;
import me.darth.darthchameleon.sound.ModSounds;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class Bootstrap implements ModInitializer {

    public static final String MOD_ID = "darthchameleon";

    @Override
    public void onInitialize() {
        ModItems.init();
        ModEntities.init();
        ModSounds.init();
        GameManager.getInstance().init();

        // Each ID is paired with the codec that encodes and decodes it; playS2C types are only
        // sent from the server, while the playC2S types are the ones that get receivers below.
        PayloadTypeRegistry.playS2C().register(ChameleonDisguisePayload.ID, ChameleonDisguisePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(HudStatePayload.ID, HudStatePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(FirePaintGunPayload.ID, FirePaintGunPayload.CODEC);

        PayloadTypeRegistry.playS2C().register(PosesSyncPayload.ID, PosesSyncPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SetPosePayload.ID, SetPosePayload.CODEC);

        PayloadTypeRegistry.playS2C().register(PaintStrokeSyncPayload.ID, PaintStrokeSyncPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(PaintFillSyncPayload.ID, PaintFillSyncPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(PaintSnapshotPayload.ID, PaintSnapshotPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(PaintStrokePayload.ID, PaintStrokePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(PaintFillPayload.ID, PaintFillPayload.CODEC);

        PayloadTypeRegistry.playC2S().register(TauntPayload.ID, TauntPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(HitboxAttemptPayload.ID, HitboxAttemptPayload.CODEC);

        // Nothing in the fire payload is read; the handler uses only the sending player taken from
        // the context.
        ServerPlayNetworking.registerGlobalReceiver(FirePaintGunPayload.ID,
                (payload, context) -> PaintGunItem.fire(context.player()));
        // TauntService receives both the result of player.method_51469() and the player itself.
        ServerPlayNetworking.registerGlobalReceiver(TauntPayload.ID,
                (payload, context) -> TauntService.handle(context.player().method_51469(), context.player()));
        ServerPlayNetworking.registerGlobalReceiver(HitboxAttemptPayload.ID,
                (payload, context) -> HitboxReport.handle(context.player()));

        // When gameFor returns null for the sender's method_51469() value, the pose request is
        // silently ignored; otherwise the raw ordinal becomes a Pose through Pose.byOrdinal.
        ServerPlayNetworking.registerGlobalReceiver(SetPosePayload.ID, (payload, context) -> {
            var player = context.player();
            ChameleonGame game = GameManager.getInstance().gameFor(player.method_51469());
            if (game != null) {
                // Game state is keyed by the player's method_5667() value, not by the player
                // object.
                game.setPose(player.method_5667(), Pose.byOrdinal(payload.ordinal()));
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(PaintStrokePayload.ID, (payload, context) -> {
            var player = context.player();
            ChameleonGame game = GameManager.getInstance().gameFor(player.method_51469());
            if (game != null) {
                // Color and coords go straight from the payload to applyStroke with no checks
                // here.
                game.applyStroke(player.method_5667(), payload.color(), payload.coords());
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(PaintFillPayload.ID, (payload, context) -> {
            var player = context.player();
            ChameleonGame game = GameManager.getInstance().gameFor(player.method_51469());
            if (game != null) {
                // The body part travels as an ordinal and is turned back into a BodyPart by
                // BodyPart.byOrdinal before the fill is applied.
                game.applyFill(player.method_5667(), BodyPart.byOrdinal(payload.partOrdinal()), payload.color());
            }
        });

        // A player who connects while their game exists gets its snapshots through
        // sendAllSnapshotsTo, instead of only seeing changes made after joining.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            var player = handler.field_14140;
            ChameleonGame game = GameManager.getInstance().gameFor(player.method_51469());
            if (game != null) {
                game.sendAllSnapshotsTo(player);
            }
        });

        // Fabric fires this callback whenever the command dispatcher is built, so the command tree
        // is added to each dispatcher it is handed.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                ChameleonCommand.register(dispatcher));
    }
}
