// Stand-in for Minecraft's ServerWorld (class_3218): the server's world; a tick advances the time
// and ticks each entity; it keeps persistent states and prints particles.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import host.Console;
import host.Host;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStates;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, long seed, Path dataDir) {
        super(key, seed);
        this.server = server;
        this.persistentStates = new class_26(dataDir);
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public class_26 method_17983() {
        return persistentStates;
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player) {
                players.add(player);
            }
        }
        return players;
    }

    public int method_65096(class_2394 particle, double x, double y, double z, int count,
                            double dx, double dy, double dz, double speed) {
        Host.print("particles: " + particle + " x" + count + " at " + Console.pos(x, y, z));
        return count;
    }

    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.method_5773();
            }
        }
    }
}
