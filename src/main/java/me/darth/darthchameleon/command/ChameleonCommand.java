/*
 * Registers the `/chameleon` command tree and implements its handlers. `register` builds the tree
 * and attaches each leaf to a private handler. Most handlers load the per-world
 * `ChameleonArenaState`, read or replace one part of it, and reply with translatable messages
 * whose keys the language providers define. `start` and `stop` hand off to the shared
 * `GameManager` instance and only report its failures. A handler returns 1 on success and 0 when
 * it sends an error.
 */
package me.darth.darthchameleon.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Optional;

import me.darth.darthchameleon.arena.ArenaConfig;
import me.darth.darthchameleon.arena.ArenaPoint;
import me.darth.darthchameleon.arena.ArenaTeleporter;
import me.darth.darthchameleon.arena.ChameleonArenaState;
import me.darth.darthchameleon.game.GameManager;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * {@code /chameleon} command tree: arena points, game start and stop, configuration,
 * info and teleports.
 */
public final class ChameleonCommand {
    private ChameleonCommand() {
    }

    /**
     * The three named arena locations. `pointOf` and `label` switch over these as expressions, so
     * a new constant will not compile until those switches handle it.
     */
    private enum Point { LOBBY, FIELD, SEEKER_LOBBY }

    /**
     * One constant per `ArenaConfig` field. `setConfig` reports its `name()` in feedback, so
     * players see "PREP" rather than the subcommand word "prep".
     */
    private enum ConfigKey { MIN_PLAYERS, SEEKERS_PER, LOBBY_COUNTDOWN, PREP, HIDE, COOLDOWN }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The `requires` check sits on the root node, so every subcommand below inherits it.
        // Brigadier rejects `minplayers` values under 2 and all other config values under 1 before
        // `setConfig` runs.
        dispatcher.register(
                class_2170.method_9247("chameleon")
                        .requires(class_2170.method_71774(class_2170.field_31839))
                        .then(class_2170.method_9247("setlobby").executes(ctx -> setPoint(ctx, Point.LOBBY)))
                        .then(class_2170.method_9247("setfield").executes(ctx -> setPoint(ctx, Point.FIELD)))
                        .then(class_2170.method_9247("setseekerlobby").executes(ctx -> setPoint(ctx, Point.SEEKER_LOBBY)))
                        .then(class_2170.method_9247("start").executes(ChameleonCommand::start))
                        .then(class_2170.method_9247("stop").executes(ChameleonCommand::stop))
                        .then(class_2170.method_9247("config")
                                .then(class_2170.method_9247("minplayers")
                                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(2))
                                                .executes(ctx -> setConfig(ctx, ConfigKey.MIN_PLAYERS))))
                                .then(class_2170.method_9247("seekersper")
                                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(1))
                                                .executes(ctx -> setConfig(ctx, ConfigKey.SEEKERS_PER))))
                                .then(class_2170.method_9247("lobbycountdown")
                                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(1))
                                                .executes(ctx -> setConfig(ctx, ConfigKey.LOBBY_COUNTDOWN))))
                                .then(class_2170.method_9247("prep")
                                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(1))
                                                .executes(ctx -> setConfig(ctx, ConfigKey.PREP))))
                                .then(class_2170.method_9247("hide")
                                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(1))
                                                .executes(ctx -> setConfig(ctx, ConfigKey.HIDE))))
                                .then(class_2170.method_9247("cooldown")
                                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(1))
                                                .executes(ctx -> setConfig(ctx, ConfigKey.COOLDOWN)))))
                        .then(class_2170.method_9247("info").executes(ChameleonCommand::info))
                        .then(class_2170.method_9247("tp")
                                .then(class_2170.method_9247("lobby").executes(ctx -> teleport(ctx, Point.LOBBY)))
                                .then(class_2170.method_9247("field").executes(ctx -> teleport(ctx, Point.FIELD)))
                                .then(class_2170.method_9247("seekerlobby").executes(ctx -> teleport(ctx, Point.SEEKER_LOBBY))))
        );
    }

    /**
     * Stores the executing player's current position and rotation as the chosen point, overwriting
     * any earlier value. It then echoes the label and coordinates back to the player.
     */
    private static int setPoint(CommandContext<class_2168> ctx, Point which) throws CommandSyntaxException {
        class_3222 player = ctx.getSource().method_9207();
        class_3218 world = ctx.getSource().method_9225();
        ChameleonArenaState state = ChameleonArenaState.get(world);
        ArenaPoint point = ArenaPoint.of(player);

        // This is a switch statement, not an expression, so the compiler does not force a case for
        // a new `Point` constant. Such a point would be silently left unstored.
        switch (which) {
            case LOBBY -> state.setLobby(point);
            case FIELD -> state.setFieldSpawn(point);
            case SEEKER_LOBBY -> state.setSeekerLobby(point);
        }

        ctx.getSource().method_9226(() -> class_2561.method_43469("darthchameleon.command.point_set",
                label(which), format(point)), false);
        return 1;
    }

    /**
     * Teleports the executing player to a stored point in the same world. If that point was never
     * set, it replies with the `point_unset` message and returns 0 without moving anyone.
     */
    private static int teleport(CommandContext<class_2168> ctx, Point which) throws CommandSyntaxException {
        class_3222 player = ctx.getSource().method_9207();
        class_3218 world = ctx.getSource().method_9225();
        ChameleonArenaState state = ChameleonArenaState.get(world);

        Optional<ArenaPoint> point = pointOf(state, which);
        if (point.isEmpty()) {
            ctx.getSource().method_9213(class_2561.method_43469("darthchameleon.command.point_unset", label(which)));
            return 0;
        }

        ArenaTeleporter.teleport(player, world, point.get());
        ctx.getSource().method_9226(() -> class_2561.method_43469("darthchameleon.command.teleported",
                label(which)), false);
        return 1;
    }

    /**
     * Prints one plain, untranslated status line: the game phase, the three points (or "<unset>")
     * and every config value. Durations carry an "s" suffix and the paint gun cooldown a "t"
     * suffix, since that value is in ticks.
     */
    private static int info(CommandContext<class_2168> ctx) {
        class_3218 world = ctx.getSource().method_9225();
        ChameleonArenaState state = ChameleonArenaState.get(world);
        ArenaConfig config = state.data().config();

        ctx.getSource().method_9226(() -> class_2561.method_43470(
                "phase=" + GameManager.getInstance().phase(world)
                        + " | lobby=" + render(state.data().lobby())
                        + " field=" + render(state.data().fieldSpawn())
                        + " seekerLobby=" + render(state.data().seekerLobby())
                        + " | config[min=" + config.minPlayers()
                        + " seekersPer=" + config.seekersPer()
                        + " lobby=" + config.lobbyCountdownSeconds() + "s"
                        + " prep=" + config.prepSeconds() + "s"
                        + " hide=" + config.hideSeconds() + "s"
                        + " cooldown=" + config.paintGunCooldownTicks() + "t]"), false);
        return 1;
    }

    /**
     * Replaces one config field by building a new `ArenaConfig` that copies the other five. For
     * example, with config (2, 1, 10, 30, 300, 20), "config prep 45" stores (2, 1, 10, 45, 300,
     * 20).
     */
    private static int setConfig(CommandContext<class_2168> ctx, ConfigKey key) {
        class_3218 world = ctx.getSource().method_9225();
        int value = IntegerArgumentType.getInteger(ctx, "value");
        ChameleonArenaState state = ChameleonArenaState.get(world);
        ArenaConfig c = state.data().config();

        // Every case passes the six constructor arguments in the same order (min players, seekers
        // per, lobby countdown, prep, hide, cooldown). Adding a field to `ArenaConfig` means
        // updating all six cases.
        ArenaConfig updated = switch (key) {
            case MIN_PLAYERS -> new ArenaConfig(value, c.seekersPer(), c.lobbyCountdownSeconds(),
                    c.prepSeconds(), c.hideSeconds(), c.paintGunCooldownTicks());
            case SEEKERS_PER -> new ArenaConfig(c.minPlayers(), value, c.lobbyCountdownSeconds(),
                    c.prepSeconds(), c.hideSeconds(), c.paintGunCooldownTicks());
            case LOBBY_COUNTDOWN -> new ArenaConfig(c.minPlayers(), c.seekersPer(), value,
                    c.prepSeconds(), c.hideSeconds(), c.paintGunCooldownTicks());
            case PREP -> new ArenaConfig(c.minPlayers(), c.seekersPer(), c.lobbyCountdownSeconds(),
                    value, c.hideSeconds(), c.paintGunCooldownTicks());
            case HIDE -> new ArenaConfig(c.minPlayers(), c.seekersPer(), c.lobbyCountdownSeconds(),
                    c.prepSeconds(), value, c.paintGunCooldownTicks());
            case COOLDOWN -> new ArenaConfig(c.minPlayers(), c.seekersPer(), c.lobbyCountdownSeconds(),
                    c.prepSeconds(), c.hideSeconds(), value);
        };
        // The whole config is replaced in one call, so nothing sees a half-updated state.
        state.setConfig(updated);
        ctx.getSource().method_9226(() -> class_2561.method_43469("darthchameleon.command.config_set",
                key.name(), value), false);
        return 1;
    }

    /**
     * `GameManager.start` returns null on success and an error message otherwise. On success this
     * sends no reply of its own.
     */
    private static int start(CommandContext<class_2168> ctx) {
        class_3218 world = ctx.getSource().method_9225();
        class_2561 error = GameManager.getInstance().start(world);
        if (error != null) {
            ctx.getSource().method_9213(error);
            return 0;
        }
        return 1;
    }

    /**
     * A false result from `GameManager.stop` means no game was running in this world, which is
     * reported as a failure.
     */
    private static int stop(CommandContext<class_2168> ctx) {
        class_3218 world = ctx.getSource().method_9225();
        boolean stopped = GameManager.getInstance().stop(world);
        if (!stopped) {
            ctx.getSource().method_9213(class_2561.method_43471("darthchameleon.command.no_game"));
            return 0;
        }
        return 1;
    }

    /**
     * Reads the requested point from the state's data. An empty Optional means it has not been
     * set.
     */
    private static Optional<ArenaPoint> pointOf(ChameleonArenaState state, Point which) {
        return switch (which) {
            case LOBBY -> state.data().lobby();
            case FIELD -> state.data().fieldSpawn();
            case SEEKER_LOBBY -> state.data().seekerLobby();
        };
    }

    /**
     * Returns a translatable label, so each client shows it in its own language when it appears
     * inside `point_set`, `point_unset` or `teleported`.
     */
    private static class_2561 label(Point which) {
        String key = switch (which) {
            case LOBBY -> "darthchameleon.command.label.lobby";
            case FIELD -> "darthchameleon.command.label.field";
            case SEEKER_LOBBY -> "darthchameleon.command.label.seeker_lobby";
        };
        return class_2561.method_43471(key);
    }

    /**
     * Used only by `info`, where a missing point is shown as the literal "<unset>".
     */
    private static String render(Optional<ArenaPoint> point) {
        return point.map(ChameleonCommand::format).orElse("<unset>");
    }

    /**
     * Rounds each value to one decimal place, for example "(12.0, 64.5, -3.2, yaw=90.0,
     * pitch=0.0)". `String.format` without a locale uses the JVM default, so the decimal separator
     * follows that locale.
     */
    private static String format(ArenaPoint point) {
        return String.format("(%.1f, %.1f, %.1f, yaw=%.1f, pitch=%.1f)",
                point.x(), point.y(), point.z(), point.yaw(), point.pitch());
    }
}
