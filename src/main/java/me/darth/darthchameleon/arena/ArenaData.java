/*
 * Saved arena layout: three optional spawn points plus the config, held in an immutable record.
 * Each with-method returns a copy with one component replaced. EMPTY is the starting value, with
 * no points and the default config.
 */
package me.darth.darthchameleon.arena;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public record ArenaData(Optional<ArenaPoint> lobby, Optional<ArenaPoint> fieldSpawn,
                        Optional<ArenaPoint> seekerLobby, ArenaConfig config) {

    public static final ArenaData EMPTY = new ArenaData(
            Optional.empty(), Optional.empty(), Optional.empty(), ArenaConfig.DEFAULT);

    /**
     * Every key is optional: a missing point decodes as Optional.empty() and a missing config as
     * ArenaConfig.DEFAULT, so a partly set-up arena still round-trips.
     */
    public static final Codec<ArenaData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    ArenaPoint.CODEC.optionalFieldOf("lobby").forGetter(ArenaData::lobby),
                    ArenaPoint.CODEC.optionalFieldOf("field_spawn").forGetter(ArenaData::fieldSpawn),
                    ArenaPoint.CODEC.optionalFieldOf("seeker_lobby").forGetter(ArenaData::seekerLobby),
                    ArenaConfig.CODEC.optionalFieldOf("config", ArenaConfig.DEFAULT).forGetter(ArenaData::config)
            ).apply(instance, ArenaData::new)
    );

    /**
     * Overwrites any lobby already set; a null point throws NullPointerException from Optional.of.
     */
    public ArenaData withLobby(ArenaPoint point) {
        return new ArenaData(Optional.of(point), fieldSpawn, seekerLobby, config);
    }

    public ArenaData withFieldSpawn(ArenaPoint point) {
        return new ArenaData(lobby, Optional.of(point), seekerLobby, config);
    }

    public ArenaData withSeekerLobby(ArenaPoint point) {
        return new ArenaData(lobby, fieldSpawn, Optional.of(point), config);
    }

    /**
     * Unlike the point setters, the config is stored directly rather than wrapped in an Optional.
     */
    public ArenaData withConfig(ArenaConfig config) {
        return new ArenaData(lobby, fieldSpawn, seekerLobby, config);
    }
}
