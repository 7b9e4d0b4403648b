// Stand-in for Minecraft's Entity (class_1297): an id, a uuid, a position with last tick's
// position, velocity, yaw and pitch, and a box from its type's size.
package net.minecraft;

import java.util.UUID;

import host.Console;
import host.Host;

public abstract class class_1297 {
    private static int nextId = 1;

    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = nextId++;
    /**
     * Derived from the id, so entities get 0-0-…-1, 0-0-…-2 and so on, whereas Minecraft gives
     * each entity a random uuid.
     */
    protected UUID uuid = new UUID(0L, id);
    private double x;
    private double y;
    private double z;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean removed;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public class_1937 method_73183() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Sets the position and forgets the last one, as a teleport does. */
    public void resetPosition(double x, double y, double z) {
        // Unlike Minecraft's argument-free resetPosition, which only copies the current position,
        // this also moves the entity.
        setPosition(x, y, z);
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
    }

    public class_243 method_30950(float delta) {
        return new class_243(field_6014 + (x - field_6014) * delta, field_6036 + (y - field_6036) * delta,
                field_5969 + (z - field_5969) * delta);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void setVelocity(class_243 velocity) {
        this.velocity = velocity;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public boolean method_5715() {
        // Never sneaking here, while Minecraft reads the entity's sneaking flag.
        return false;
    }

    /** The type's box, scaled, standing on the position. */
    public class_238 method_5829() {
        double half = type.width * sizeScale() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.height * sizeScale(), z + half);
    }

    float sizeScale() {
        return 1.0f;
    }

    public double getEyeY() {
        return y + eyeHeight() * sizeScale();
    }

    double eyeHeight() {
        return type.height * 0.85;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isRemoved() {
        return removed;
    }

    /** Each tick starts by remembering where the entity was. */
    public void method_5773() {
        // Only the last position is stored, whereas Minecraft's entity tick does far more.
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
    }

    public void method_31472() {
        removed = true;
        world.removeEntity(this);
        Host.print("remove: " + this);
    }

    @Override
    public String toString() {
        return class_7923.field_41177.getId(type) + " #" + id + " at " + Console.pos(x, y, z);
    }
}
