/*
 * A position and facing stored as five numbers with a codec for saving; of captures them from a
 * player.
 */
package me.darth.darthchameleon.arena;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_3222;

/**
 * Coordinates are doubles and the two angles are floats, matching the codec's DOUBLE and FLOAT
 * fields; all five keys are required when decoding.
 */
public record ArenaPoint(double x, double y, double z, float yaw, float pitch) {

    public static final Codec<ArenaPoint> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.DOUBLE.fieldOf("x").forGetter(ArenaPoint::x),
                    Codec.DOUBLE.fieldOf("y").forGetter(ArenaPoint::y),
                    Codec.DOUBLE.fieldOf("z").forGetter(ArenaPoint::z),
                    Codec.FLOAT.fieldOf("yaw").forGetter(ArenaPoint::yaw),
                    Codec.FLOAT.fieldOf("pitch").forGetter(ArenaPoint::pitch)
            ).apply(instance, ArenaPoint::new)
    );

    /**
     * Passes the results of the five player methods, in order, as x, y, z, yaw and pitch.
     */
    public static ArenaPoint of(class_3222 player) {
        return new ArenaPoint(player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                player.method_36454(),
                player.method_36455());
    }
}
