// The stand-in host console (not Minecraft's code), the start: loads fabric.mod.json's entrypoints,
// then runs one server world (the overworld) with its players and reads one action a line from
// standard input, as HOST.md describes. Client lines go to ClientHost.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.RecordComponent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.zip.CRC32;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import me.darth.darthchameleon.network.FirePaintGunPayload;
import me.darth.darthchameleon.network.HitboxAttemptPayload;
import me.darth.darthchameleon.network.PaintFillPayload;
import me.darth.darthchameleon.network.PaintStrokePayload;
import me.darth.darthchameleon.network.SetPosePayload;
import me.darth.darthchameleon.network.TauntPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class Console {
    private static final long SEED = 0L;

    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = new class_3218(server,
            new class_5321<>(class_2960.method_60655("minecraft", "dimension"), class_2960.method_60655("minecraft", "overworld")),
            SEED, Path.of("world", "data"));
    private final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
    private final Set<String> operators = new HashSet<>();

    private Console() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("io.netty.noUnsafe", "true");
        System.setProperty("joml.nounsafe", "true");
        Locale.setDefault(Locale.ROOT);
        if (args.length == 2 && args[0].equals("datagen")) {
            DataGen.run(Path.of(args[1]));
            return;
        }
        JsonObject mod = JsonParser.parseString(resource("fabric.mod.json")).getAsJsonObject();
        String language = resource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        if (language != null) {
            JsonParser.parseString(language).getAsJsonObject().entrySet()
                    .forEach(e -> class_5250.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        }
        Console console = new Console();
        // Each entrypoint must be a plain class name with a no-argument constructor; Fabric Loader
        // also accepts method or field references and objects naming a language adapter.
        for (String name : entrypoints(mod, "main")) {
            ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (String name : entrypoints(mod, "client")) {
            ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        // The registry access is passed as null, while Fabric passes the server's command registry
        // access to every registered callback.
        CommandRegistrationCallback.EVENT.invoker().register(console.commands, null,
                class_2170.RegistrationEnvironment.INTEGRATED);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.strip();
            if (!line.isEmpty() && !line.startsWith("#")) {
                console.run(line);
                // The world's data is saved after every action line, not on Minecraft's periodic
                // autosave.
                console.world.method_17983().save();
            }
        }
        console.world.method_17983().save();
    }

    private static String resource(String path) throws IOException {
        try (InputStream in = Console.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> names = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                names.add(name.getAsString());
            }
        }
        return names;
    }

    private void run(String line) {
        String[] w = line.split("\\s+");
        try {
            switch (w[0]) {
                case "join" -> join(w[1]);
                case "leave" -> leave(player(w[1]));
                case "op" -> operators.add(w[1]);
                case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
                default -> {
                    class_3222 player = w.length > 1 ? find(w[0]) : null;
                    if (player != null) {
                        act(player, w, line.substring(w[0].length()).strip());
                    } else if (!ClientHost.handle(w)) {
                        Host.print("console: unknown line: " + line);
                    }
                }
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            Host.print("console: bad line: " + line + " (" + e + ")");
        }
    }

    private void act(class_3222 player, String[] w, String rest) {
        String name = w[0];
        if (rest.startsWith("/")) {
            try {
                commands.execute(rest.substring(1), new class_2168(player, operators.contains(name) ? 4 : 0));
            } catch (CommandSyntaxException e) {
                Host.print(name + " error: " + e.getMessage());
            }
            return;
        }
        class_1268 hand = class_1268.field_5808;
        class_2338 below = class_2338.method_49637(player.method_23317(), player.method_23318() - 1, player.method_23321());
        switch (w[1]) {
            case "at" -> {
                player.setPosition(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                if (w.length > 6) {
                    player.method_36456(Float.parseFloat(w[5]));
                    player.method_36457(Float.parseFloat(w[6]));
                }
            }
            case "selects" -> player.method_31548().method_61496(Integer.parseInt(w[2]));
            case "sends" -> ServerPlayNetworking.receive(player, payload(w));
            case "uses" -> Host.print(name + " uses " + w[2] + ": " + switch (w[2]) {
                // Only the callback's result is printed; the vanilla interaction that a PASS
                // result would let through does not run here.
                case "item" -> UseItemCallback.EVENT.invoker().interact(player, world, hand);
                case "block" -> UseBlockCallback.EVENT.invoker().interact(player, world, hand,
                        new class_3965(new class_243(below.x() + 0.5, below.y() + 1.0, below.z() + 0.5)));
                case "entity" -> {
                    class_1297 target = nearestOther(player);
                    yield UseEntityCallback.EVENT.invoker().interact(player, world, hand, target,
                            new class_3966(target, target.method_73189()));
                }
                default -> throw new IndexOutOfBoundsException("uses " + w[2]);
            });
            case "attacks" -> Host.print(name + " attacks " + w[2] + ": " + switch (w[2]) {
                case "block" -> AttackBlockCallback.EVENT.invoker().interact(player, world, hand, below, class_2350.field_11036);
                case "entity" -> {
                    class_1297 target = nearestOther(player);
                    yield AttackEntityCallback.EVENT.invoker().interact(player, world, hand, target,
                            new class_3966(target, target.method_73189()));
                }
                default -> throw new IndexOutOfBoundsException("attacks " + w[2]);
            });
            // Only BEFORE fires, with a null block entity, and the block stays; on a real break
            // Fabric then fires AFTER, or CANCELED when BEFORE returns false.
            case "breaks" -> Host.print(name + " breaks: " + PlayerBlockBreakEvents.BEFORE.invoker()
                    .beforeBlockBreak(world, player, below, world.method_8320(below), null));
            // Only the ALLOW_DAMAGE result is printed; the player loses no health, because no
            // damage is applied.
            case "hurt" -> Host.print(name + " hurt: " + ServerLivingEntityEvents.ALLOW_DAMAGE.invoker()
                    .allowDamage(player, new class_1282(), 1.0f));
            default -> Host.print("console: unknown line: " + name + " " + rest);
        }
    }

    /** The payload a player's client sends for {@code NAME sends ...}. */
    private static class_8710 payload(String[] w) {
        return switch (w[2]) {
            case "fire" -> new FirePaintGunPayload();
            case "taunt" -> new TauntPayload();
            case "hitbox" -> new HitboxAttemptPayload();
            case "pose" -> new SetPosePayload(Integer.parseInt(w[3]));
            case "stroke" -> new PaintStrokePayload(color(w[3]),
                    Arrays.stream(w, 4, w.length).map(Integer::valueOf).toList());
            case "fill" -> new PaintFillPayload(Integer.parseInt(w[3]), color(w[4]));
            default -> throw new IndexOutOfBoundsException("sends " + w[2]);
        };
    }

    private static int color(String hex) {
        return Integer.parseUnsignedInt(hex.replaceFirst("^(#|0x)", ""), 16);
    }

    /** The entity nearest to {@code player}, the first of equals; the player itself when alone. */
    private class_1297 nearestOther(class_3222 player) {
        return world.getEntities().stream().filter(e -> e != player)
                .min(Comparator.comparingDouble(e -> e.method_73189().method_1019(player.method_73189().method_1021(-1)).method_1027()))
                .orElse(player);
    }

    private void join(String name) {
        if (find(name) != null) {
            Host.print("console: " + name + " is already online");
            return;
        }
        class_3222 player = new class_3222(world, name);
        // Players start at 0, 64, 0, not at the world's spawn point.
        player.resetPosition(0.0, 64.0, 0.0);
        server.method_3760().method_14571().add(player);
        world.addEntity(player);
        // The client is ready before the server's JOIN, so what JOIN sends reaches it.
        ClientHost.onJoin(player);
        // Only JOIN fires here; Fabric's INIT event, which comes before JOIN on a real server, is
        // never invoked.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() { }, server);
    }

    private void leave(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        ClientHost.onLeave(player);
        server.method_3760().method_14571().remove(player);
        world.removeEntity(player);
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            world.tick();
            // Only END_WORLD_TICK fires; Fabric's START_SERVER_TICK, START_WORLD_TICK and
            // END_SERVER_TICK events are not invoked by this loop.
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
            ClientHost.tick();
        }
    }

    private class_3222 find(String name) {
        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.label().equals(name)) {
                return player;
            }
        }
        return null;
    }

    private class_3222 player(String name) {
        class_3222 player = find(name);
        if (player == null) {
            throw new IndexOutOfBoundsException("no player " + name);
        }
        return player;
    }

    /** A coordinate as printed: rounded to three decimals. */
    public static String num(double value) {
        double rounded = Math.round(value * 1000.0) / 1000.0;
        return Double.toString(rounded == 0.0 ? 0.0 : rounded);
    }

    public static String pos(double x, double y, double z) {
        return num(x) + " " + num(y) + " " + num(z);
    }

    /**
     * A payload as printed: a record's toString, but with byte arrays as their length and CRC-32
     * and maps in key order, so every run prints the same.
     */
    public static String describe(Object value) {
        if (value instanceof Record record) {
            StringJoiner out = new StringJoiner(", ", record.getClass().getSimpleName() + "[", "]");
            for (RecordComponent c : record.getClass().getRecordComponents()) {
                try {
                    out.add(c.getName() + "=" + describe(c.getAccessor().invoke(record)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            return out.toString();
        }
        if (value instanceof byte[] bytes) {
            CRC32 crc = new CRC32();
            crc.update(bytes);
            return "byte[" + bytes.length + "]#" + String.format("%08x", crc.getValue());
        }
        if (value instanceof Map<?, ?> map) {
            StringJoiner out = new StringJoiner(", ", "{", "}");
            map.entrySet().stream().map(e -> e.getKey() + "=" + describe(e.getValue())).sorted().forEach(out::add);
            return out.toString();
        }
        return String.valueOf(value);
    }
}
