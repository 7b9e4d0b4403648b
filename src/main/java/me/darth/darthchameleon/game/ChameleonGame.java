/*
 * Drives one match in one server world: each tick advances the GameState and applies the side
 * effects of any transition it reports, such as teleports, game modes, titles, sounds, guns, glow,
 * and disguise, pose and paint sync. Players are looked up by UUID through the server's player
 * list and skipped when offline, so the state keeps offline participants while world actions only
 * touch connected players. Disguise, pose and paint data go into static server-state holders first
 * and are then sent to every player on the server, not only to participants. GameManager builds
 * the game, calls begin() once, then calls tick() each world tick until isFinished() is true;
 * stop() aborts the match instead.
 */
package me.darth.darthchameleon.game;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.darth.darthchameleon.arena.ArenaPoint;
import me.darth.darthchameleon.arena.ArenaTeleporter;
import me.darth.darthchameleon.item.ModItems;
import me.darth.darthchameleon.network.ChameleonDisguisePayload;
import me.darth.darthchameleon.network.DisguiseServerState;
import me.darth.darthchameleon.network.HudStatePayload;
import me.darth.darthchameleon.network.PaintFillSyncPayload;
import me.darth.darthchameleon.network.PaintServerState;
import me.darth.darthchameleon.network.PaintSnapshotPayload;
import me.darth.darthchameleon.network.PaintStrokeSyncPayload;
import me.darth.darthchameleon.network.PoseServerState;
import me.darth.darthchameleon.network.PosesSyncPayload;
import me.darth.darthchameleon.paint.BodyPart;
import me.darth.darthchameleon.paint.PaintCanvas;
import me.darth.darthchameleon.pose.Pose;
import me.darth.darthchameleon.sound.ModSounds;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_2735;
import net.minecraft.class_2767;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/**
 * One running match: the {@link GameState} state machine plus everything that
 * touches the server world/players (teleports, gamemodes, titles, sounds, guns,
 * HUD). Server-only side of the game.
 */
public final class ChameleonGame {
    /**
     * Every player lookup goes through this world's server, and teleports target this world.
     */
    private final class_3218 world;
    /**
     * Lobby point used by begin(), by the idle transition and by stop().
     */
    private final ArenaPoint lobby;
    /**
     * Hiders arrive here at the prep transition, and seekers follow at the hide transition.
     */
    private final ArenaPoint fieldSpawn;
    /**
     * Seekers wait here during prep, away from the hiders.
     */
    private final ArenaPoint seekerLobby;
    /**
     * The only source of phase, roles, remaining ticks, winner and participants; every roster loop
     * in this class reads it.
     */
    private final GameState state;
    /** Throttle for the per-second HUD refresh. */
    private int hudTicks = 0;

    /**
     * GameManager passes points it has already unwrapped after checking that all three are
     * present.
     */
    public ChameleonGame(class_3218 world, ArenaPoint lobby, ArenaPoint fieldSpawn,
                         ArenaPoint seekerLobby, GameState state) {
        this.world = world;
        this.lobby = lobby;
        this.fieldSpawn = fieldSpawn;
        this.seekerLobby = seekerLobby;
        this.state = state;
    }

    /** Teleport everyone to the lobby and start the pre-game countdown. */
    public void begin() {
        teleportAll(lobby);
        // Integer division truncates here, so for example at 20 ticks per second a value of 205
        // remaining ticks announces 10 seconds.
        broadcast(class_2561.method_43469("darthchameleon.game.start_countdown", state.remainingTicks() / GameState.TICKS_PER_SECOND));
    }

    /** Called once per server tick by {@link GameManager}. */
    public void tick() {
        // state.tick() returns one transition per call; it returns NONE on ordinary ticks, which
        // the default branch ignores.
        GameState.Transition transition = state.tick();
        switch (transition) {
            case ENTER_PREP -> {
                // Roles are teleported before the disguise broadcast, so hiders are already on the
                // field when they shrink and get their speed change.
                teleportRole(Role.HIDER, fieldSpawn);
                teleportRole(Role.SEEKER, seekerLobby);
                broadcastDisguise(state.playersWithRole(Role.HIDER));
                broadcastPoses();
                // Each hider's canvas is reset here so a round starts from a blank canvas and
                // clients drop strokes left over from an earlier match.
                resetAndBroadcastCanvases();
            }
            case ENTER_HIDE -> {
                // Seekers are released to the field only now, and they get their guns after
                // arriving.
                teleportRole(Role.SEEKER, fieldSpawn);
                giveGunsToSeekers();
                playSoundToAll(ModSounds.HIDE_START);
            }
            case GAME_OVER -> {
                // Any winner other than HIDERS shows the seekers_win subtitle.
                class_2561 reason = class_2561.method_43471(state.winner() == Winner.HIDERS
                        ? "darthchameleon.game.hiders_win" : "darthchameleon.game.seekers_win");
                sendTitleToAll(class_2561.method_43471("darthchameleon.game.victory"), reason);
                playSoundToAll(ModSounds.VICTORY);
                // Guns are taken away as soon as the match is decided; the survivors' glow is
                // added afterwards.
                clearGuns();
                glowSurvivors();
            }
            case ENTER_IDLE -> {
                // Undoes everything the match set up. The empty disguise list also removes the
                // scale and speed modifiers from every online participant through the else branch
                // of broadcastDisguise.
                clearGuns();
                clearGlow();
                broadcastDisguise(List.of());
                broadcastPosesEmpty();
                clearCanvases();
                teleportAll(lobby);
                setGameModeAll(class_1934.field_9216);
            }
            default -> {
            }
        }
        // A transition forces an immediate HUD refresh. Because of short-circuiting, hudTicks is
        // not incremented on that tick and is then reset, so the next periodic refresh comes a
        // full second later.
        if (transition != GameState.Transition.NONE || ++hudTicks >= GameState.TICKS_PER_SECOND) {
            hudTicks = 0;
            broadcastHud();
        }
        // Runs on every tick, including the tick that returns to idle.
        enforceHeldSlot();
    }

    /** Forcibly ends the match and returns everyone to the lobby. */
    public void stop() {
        // Mirrors the idle transition, but it also sends a cleared HUD, because no later tick will
        // refresh it once GameManager has dropped this game. It does not change the state's phase.
        clearGuns();
        broadcastDisguise(List.of());
        broadcastPosesEmpty();
        clearCanvases();
        broadcastHudCleared();
        clearGlow();
        teleportAll(lobby);
        setGameModeAll(class_1934.field_9216);
    }

    /** Makes the remaining hiders glow for a while at the end of the match. */
    private void glowSurvivors() {
        MinecraftServer server = world.method_8503();
        // Fifteen seconds converted to ticks for the effect duration, which is applied at level 0
        // with all three boolean flags off.
        int duration = 15 * GameState.TICKS_PER_SECOND;
        for (UUID id : state.playersWithRole(Role.HIDER)) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player != null) {
                player.method_6092(new class_1293(
                        class_1294.field_5912, duration, 0, false, false, false));
            }
        }
    }

    private void clearGlow() {
        MinecraftServer server = world.method_8503();
        // Loops over all participants rather than only hiders, so the effect is removed from
        // seekers as well.
        for (UUID id : state.participants()) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player != null) {
                player.method_6016(class_1294.field_5912);
            }
        }
    }

    /** Resets every participant's HUD to the idle state. */
    private void broadcastHudCleared() {
        MinecraftServer server = world.method_8503();
        for (UUID id : state.participants()) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player != null) {
                // Zero seconds, the IDLE phase and the SPECTATOR role together form the idle HUD.
                ServerPlayNetworking.send(player, new HudStatePayload(0, GamePhase.IDLE, Role.SPECTATOR));
            }
        }
    }

    /** Eliminates {@code target} and, if online, switches them to spectator mode. */
    public void eliminate(UUID target) {
        // The state is updated first so that the disguise and pose rebroadcasts below read the
        // roster after the elimination. Those rebroadcasts run even if the target is offline.
        state.eliminate(target);
        class_3222 player = world.method_8503().method_3760().method_14602(target);
        if (player != null) {
            playSoundToAll(ModSounds.PLAYER_CAUGHT);
            player.method_7336(class_1934.field_9219);
            broadcast(class_2561.method_43469("darthchameleon.game.caught", player.method_5477()));
        }
        broadcastDisguise(state.playersWithRole(Role.HIDER));
        broadcastPoses();
    }

    /** Called when a participant disconnects. */
    public void remove(UUID target) {
        // The player is looked up and their modifiers are cleared before state.remove. After
        // removal they are no longer a participant, so the per-participant loop in
        // broadcastDisguise would skip them and leave them shrunk.
        class_3222 left = world.method_8503().method_3760().method_14602(target);
        if (left != null) {
            DisguiseScale.clear(left);
            HiderSpeed.clear(left);
        }
        state.remove(target);
        broadcastDisguise(state.playersWithRole(Role.HIDER));
        broadcastPoses();
    }

    public boolean isFinished() {
        // GameManager checks this after each tick and drops the game once it returns true.
        return state.phase() == GamePhase.IDLE;
    }

    public GamePhase phase() {
        return state.phase();
    }

    public boolean isActiveHider(UUID id) {
        return state.isActiveHider(id);
    }

    public boolean isParticipant(UUID id) {
        return state.participants().contains(id);
    }

    private void teleportAll(ArenaPoint point) {
        MinecraftServer server = world.method_8503();
        for (UUID id : state.participants()) {
            class_3222 player = server.method_3760().method_14602(id);
            // Offline participants are skipped; this same pattern repeats in each roster loop
            // below.
            if (player != null) {
                ArenaTeleporter.teleport(player, world, point);
            }
        }
    }

    private void setGameModeAll(class_1934 mode) {
        MinecraftServer server = world.method_8503();
        for (UUID id : state.participants()) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player != null) {
                player.method_7336(mode);
            }
        }
    }

    private void teleportRole(Role role, ArenaPoint point) {
        MinecraftServer server = world.method_8503();
        for (UUID id : state.playersWithRole(role)) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player != null) {
                ArenaTeleporter.teleport(player, world, point);
            }
        }
    }

    public void playSoundToAll(class_6880<class_3414> sound) {
        MinecraftServer server = world.method_8503();
        for (UUID id : state.participants()) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player != null) {
                // The sound plays at each listener's own position, so every participant hears it
                // at full volume wherever they stand. The seed comes from the world's random
                // source.
                player.field_13987.method_14364(new class_2767(
                        sound, class_3419.field_15250, player.method_23317(), player.method_23318(), player.method_23321(),
                        1.0f, 1.0f, world.method_8409().method_43055()));
            }
        }
    }

    public void sendTitleToAll(class_2561 title, class_2561 subtitle) {
        MinecraftServer server = world.method_8503();
        for (UUID id : state.participants()) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player != null) {
                // The three timing values are sent before the subtitle and title. The title packet
                // goes last because it is the one that displays the pair.
                player.field_13987.method_14364(new class_5905(10, 50, 20));
                player.field_13987.method_14364(new class_5903(subtitle));
                player.field_13987.method_14364(new class_5904(title));
            }
        }
    }

    private void broadcast(class_2561 message) {
        MinecraftServer server = world.method_8503();
        for (UUID id : state.participants()) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player != null) {
                player.method_7353(message, false);
            }
        }
    }

    /** Pushes the current set of disguised (hider) uuids to every player on the server. */
    private void broadcastDisguise(Collection<UUID> hiders) {
        // Copies the input so the stored set and the packet do not change if the state's
        // collection changes later. The same list is then used for the membership checks below.
        List<UUID> ids = List.copyOf(hiders);
        DisguiseServerState.set(ids);
        ChameleonDisguisePayload payload = new ChameleonDisguisePayload(ids);
        // Every player on the server receives the list, including non-participants, so any client
        // can render the disguises.
        for (class_3222 player : world.method_8503().method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
        // Apply the hider modifiers to current hiders and clear them from everyone else.
        for (UUID id : state.participants()) {
            class_3222 p = world.method_8503().method_3760().method_14602(id);
            if (p == null) {
                continue;
            }
            // apply is idempotent, so hiders who are still hiding keep exactly one copy of each
            // modifier when this runs again.
            if (ids.contains(id)) {
                DisguiseScale.apply(p);
                HiderSpeed.apply(p);
            } else {
                DisguiseScale.clear(p);
                HiderSpeed.clear(p);
            }
        }
    }

    /** Reads the current per-player pose map off {@link PoseServerState} and pushes it to every client. */
    private void broadcastPoses() {
        // The map is rebuilt from the current hiders only, so entries for eliminated or removed
        // players drop out of both the stored map and the packet.
        Map<UUID, Integer> ordinals = new HashMap<>();
        for (UUID id : state.playersWithRole(Role.HIDER)) {
            ordinals.put(id, PoseServerState.get(id).ordinal());
        }
        // Poses travel as ordinals; toPoseMap turns them back into Pose values through
        // Pose.byOrdinal, and the stored map is replaced as a whole.
        PoseServerState.setAll(toPoseMap(ordinals));
        PosesSyncPayload payload = new PosesSyncPayload(ordinals);
        for (class_3222 player : world.method_8503().method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    private static Map<UUID, Pose> toPoseMap(Map<UUID, Integer> ordinals) {
        Map<UUID, Pose> poses = new HashMap<>();
        ordinals.forEach((id, ordinal) -> poses.put(id, Pose.byOrdinal(ordinal)));
        return poses;
    }

    /** Sets one hider's pose and re-broadcasts the full map. Ignored for non-hiders / non-participants. */
    public void setPose(UUID id, Pose pose) {
        // This check stops the pose map from gaining entries for seekers or outsiders.
        if (!state.playersWithRole(Role.HIDER).contains(id)) {
            return;
        }
        PoseServerState.set(id, pose);
        broadcastPoses();
    }

    private void broadcastPosesEmpty() {
        // Fresh empty maps clear both the stored poses and every client's copy.
        PoseServerState.setAll(new HashMap<>());
        PosesSyncPayload payload = new PosesSyncPayload(new HashMap<>());
        for (class_3222 player : world.method_8503().method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    /**
     * Applies a stroke to a hider's server-side canvas and then forwards the
     * coordinate list to every player on the server. Ignored for non-hiders.
     */
    public void applyStroke(UUID hider, int color, List<Integer> coords) {
        if (!state.playersWithRole(Role.HIDER).contains(hider)) {
            return;
        }
        PaintCanvas canvas = PaintServerState.get(hider);
        // coords is a flat list of x, y pairs. The loop condition ignores a trailing unpaired
        // value, so for example [3, 4, 5] paints only (3, 4).
        for (int i = 0; i + 1 < coords.size(); i += 2) {
            canvas.paintBlock(coords.get(i), coords.get(i + 1), color);
        }
        // The received coordinate list is forwarded as it is, after the server canvas has been
        // updated.
        PaintStrokeSyncPayload payload = new PaintStrokeSyncPayload(hider, color, coords);
        for (class_3222 player : world.method_8503().method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    /**
     * Fills one body part on a hider's server-side canvas with the given paint
     * color, then sends that fill to every player. Ignored for non-hiders.
     */
    public void applyFill(UUID hider, BodyPart part, int color) {
        if (!state.playersWithRole(Role.HIDER).contains(hider)) {
            return;
        }
        PaintServerState.get(hider).fillPart(part, color);
        // The body part is sent as its ordinal.
        PaintFillSyncPayload payload = new PaintFillSyncPayload(hider, part.ordinal(), color);
        for (class_3222 player : world.method_8503().method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    /**
     * Resets every hider's canvas, then broadcasts each of the freshly reset
     * canvases to every player.
     */
    private void resetAndBroadcastCanvases() {
        // All hider canvases are reset first, then each one is sent as a full snapshot.
        for (UUID id : state.playersWithRole(Role.HIDER)) {
            PaintServerState.resetPlayer(id);
        }
        for (UUID id : state.playersWithRole(Role.HIDER)) {
            sendSnapshotToAll(id);
        }
    }

    /** Broadcasts a hider's current canvas to every player on the server. */
    private void sendSnapshotToAll(UUID hider) {
        PaintSnapshotPayload payload =
                new PaintSnapshotPayload(
                        hider, PaintServerState.get(hider).snapshot());
        for (class_3222 player : world.method_8503().method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    /** Sends every current hider's canvas to {@code newcomer}. */
    public void sendAllSnapshotsTo(class_3222 newcomer) {
        // Sends each current hider's canvas to one player, so that player's view matches the
        // server without a rebroadcast to everyone.
        for (UUID id : state.playersWithRole(Role.HIDER)) {
            ServerPlayNetworking.send(newcomer,
                    new PaintSnapshotPayload(
                            id, PaintServerState.get(id).snapshot()));
        }
    }

    /** Wipes the per-hider paint canvases on the server side when a round ends. */
    private void clearCanvases() {
        PaintServerState.clear();
    }

    /** Pushes the current countdown + phase + role to every participant's HUD. */
    private void broadcastHud() {
        // Ceiling division, so a partial second still counts: for example at 20 ticks per second,
        // 21 remaining ticks show (21 + 19) / 20 = 2, and 0 ticks show 0.
        int seconds = (state.remainingTicks() + GameState.TICKS_PER_SECOND - 1) / GameState.TICKS_PER_SECOND;
        GamePhase phase = state.phase();
        MinecraftServer server = world.method_8503();
        for (UUID id : state.participants()) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player == null) {
                continue;
            }
            // roleOf can return null for a participant, and the check below handles that case.
            Role role = state.roleOf(id);
            // Participants without a role are shown as spectators.
            if (role == null) {
                role = Role.SPECTATOR;
            }
            ServerPlayNetworking.send(player, new HudStatePayload(seconds, phase, role));
        }
    }

    /** Gives each seeker the paint gun in hotbar slot 0. */
    private void giveGunsToSeekers() {
        MinecraftServer server = world.method_8503();
        for (UUID id : state.playersWithRole(Role.SEEKER)) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player != null) {
                // Overwrites whatever was in slot 0. enforceHeldSlot keeps that slot selected, so
                // the gun stays in hand.
                player.method_31548().method_5447(0, new class_1799(ModItems.PAINT_GUN));
            }
        }
    }

    /** Keeps every participant parked on hotbar slot 0 (where the paint gun lives). */
    private void enforceHeldSlot() {
        MinecraftServer server = world.method_8503();
        for (UUID id : state.participants()) {
            class_3222 player = server.method_3760().method_14602(id);
            // Acts only when the selection has moved. It updates the server-side slot and sends
            // the slot packet so the client hotbar follows, which means scrolling away snaps back
            // within one tick.
            if (player != null && player.method_31548().method_67532() != 0) {
                player.method_31548().method_61496(0);
                player.field_13987.method_14364(new class_2735(0));
            }
        }
    }

    /** Removes every paint gun from every participant's inventory. */
    private void clearGuns() {
        MinecraftServer server = world.method_8503();
        for (UUID id : state.participants()) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player != null) {
                removePaintGuns(player);
            }
        }
    }

    private static void removePaintGuns(class_3222 player) {
        class_1661 inventory = player.method_31548();
        // Scans every slot index up to the inventory size and replaces each matching stack with
        // the empty stack constant.
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (inventory.method_5438(slot).method_31574(ModItems.PAINT_GUN)) {
                inventory.method_5447(slot, class_1799.field_8037);
            }
        }
    }
}
