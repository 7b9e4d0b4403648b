// Stand-in for Minecraft's World (class_1937): a dimension with its entities, time in ticks and a
// seeded random. Every block is air. Sounds played in it are printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import host.Console;
import host.Host;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {
    private final class_5321<class_1937> key;
    private final class_5819 random;
    protected final List<class_1297> entities = new ArrayList<>();
    protected long time;

    protected class_1937(class_5321<class_1937> key, long seed) {
        this.key = key;
        this.random = new class_5819(seed);
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_5819 method_8409() {
        return random;
    }

    public long method_75260() {
        return time;
    }

    public MinecraftServer method_8503() {
        return null;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return class_2246.field_10124.getDefaultState();
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        Host.print("spawn: " + entity);
        return true;
    }

    public void addEntity(class_1297 entity) {
        entities.add(entity);
    }

    public void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    /** The entities other than {@code except} whose boxes meet {@code box} and pass {@code predicate}. */
    public List<class_1297> getOtherEntities(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity != except && entity.method_5829().intersects(box) && predicate.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        method_8465(except, x, y, z, class_7923.field_41172.method_47983(sound), category, volume, pitch,
                random.method_43055());
    }

    public void method_8465(class_1657 except, double x, double y, double z, class_6880<class_3414> sound,
                            class_3419 category, float volume, float pitch, long seed) {
        Host.print("sound: " + sound.id() + " at " + Console.pos(x, y, z));
    }
}
