package me.darth.darthchameleon.game;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import me.darth.darthchameleon.arena.ArenaConfig;
import me.darth.darthchameleon.arena.ArenaData;
import me.darth.darthchameleon.arena.ChameleonArenaState;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

/**
 * Singleton entry point that owns the per-world game instances and the
 * server-side tick loop. One match per dimension at a time.
 */
public final class GameManager {
    /**
     * Created eagerly; all callers share this one instance and its games map.
     */
    private static final GameManager INSTANCE = new GameManager();

    public static GameManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keyed by dimension, so each dimension holds at most one game.
     */
    private final Map<class_5321<class_1937>, ChameleonGame> games = new HashMap<>();

    private GameManager() {
    }

    public void init() {
        InteractionLock.register();
        PlayerRules.register();
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            ChameleonGame game = games.get(world.method_27983());
            if (game != null) {
                game.tick();
                if (game.isFinished()) {
                    // Removal comes after the tick that reached IDLE, so ENTER_IDLE cleanup has
                    // already run and a new start is allowed.
                    games.remove(world.method_27983());
                }
            }
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            UUID id = handler.field_14140.method_5667();
            // The leaver's game is not looked up; every running game gets the call, participant or
            // not.
            for (ChameleonGame game : games.values()) {
                game.remove(id);
            }
        });
    }

    public boolean hasGame(class_3218 world) {
        return games.containsKey(world.method_27983());
    }

    public ChameleonGame gameFor(class_3218 world) {
        return games.get(world.method_27983());
    }

    /** The world's current phase, or {@link GamePhase#IDLE} if no game is running. */
    public GamePhase phase(class_3218 world) {
        ChameleonGame game = games.get(world.method_27983());
        return game == null ? GamePhase.IDLE : game.phase();
    }

    /**
     * Starts a match in {@code world}.
     *
     * @return {@code null} on success, otherwise a translatable error to show the starter
     */
    public class_2561 start(class_3218 world) {
        if (hasGame(world)) {
            return class_2561.method_43471("darthchameleon.game.error.already_running");
        }
        ArenaData data = ChameleonArenaState.get(world).data();
        // All three arena points must be set before any player check.
        if (data.lobby().isEmpty() || data.fieldSpawn().isEmpty() || data.seekerLobby().isEmpty()) {
            return class_2561.method_43471("darthchameleon.game.error.not_configured");
        }
        ArenaConfig config = data.config();
        List<class_3222> players = world.method_18456();
        if (players.size() < config.minPlayers()) {
            return class_2561.method_43469("darthchameleon.game.error.not_enough_players",
                    players.size(), config.minPlayers());
        }
        // Only players in this world join. LinkedHashSet keeps their list order and drops
        // duplicates.
        Set<UUID> ids = new LinkedHashSet<>();
        for (class_3222 player : players) {
            ids.add(player.method_5667());
        }
        // Unseeded, so role assignment differs between matches.
        GameState state = GameState.start(ids, config, new Random());
        ChameleonGame game = new ChameleonGame(world,
                data.lobby().get(), data.fieldSpawn().get(), data.seekerLobby().get(), state);
        // The game is registered before begin runs, so lookups during begin already find it.
        games.put(world.method_27983(), game);
        game.begin();
        return null;
    }

    /** Stops the running match in {@code world}, if any. */
    public boolean stop(class_3218 world) {
        // Removed before stop runs, so the tick loop never ticks this game again.
        ChameleonGame game = games.remove(world.method_27983());
        if (game == null) {
            return false;
        }
        game.stop();
        return true;
    }

    /** Forcibly eliminates {@code target} in {@code world}. Returns false if no game is running. */
    public boolean eliminate(class_3218 world, class_3222 target) {
        ChameleonGame game = games.get(world.method_27983());
        if (game == null) {
            return false;
        }
        // No role check here; any target is passed to the game's eliminate.
        game.eliminate(target.method_5667());
        return true;
    }

    /**
     * Paint projectile hit on a player entity. If the target is an active hider,
     * they get eliminated. Returns whether the target was eliminated.
     */
    public boolean handlePaintHit(class_3218 world, class_3222 target) {
        ChameleonGame game = games.get(world.method_27983());
        // Seekers, spectators and players outside any game are not affected and return false.
        if (game != null && game.isActiveHider(target.method_5667())) {
            game.eliminate(target.method_5667());
            return true;
        }
        return false;
    }

    /** True iff {@code player} is an active hider in {@code world}'s game. */
    public boolean isActiveHider(class_3218 world, UUID player) {
        ChameleonGame game = games.get(world.method_27983());
        return game != null && game.isActiveHider(player);
    }
}
