/*
 * Immutable per-arena settings: minimum player count, seeker ratio, phase lengths in seconds and
 * the paint gun cooldown in ticks, with a codec for saving.
 */
package me.darth.darthchameleon.arena;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record ArenaConfig(int minPlayers, int seekersPer, int lobbyCountdownSeconds,
                          int prepSeconds, int hideSeconds, int paintGunCooldownTicks) {

    /**
     * DEFAULT means 2 minimum players, one seeker per 4 players, a 5 s countdown, 180 s prep, 300
     * s hiding and a 30-tick cooldown.
     */
    public static final ArenaConfig DEFAULT = new ArenaConfig(2, 4, 5, 180, 300, 30);

    /**
     * Every key but paint_gun_cooldown_ticks is required; a missing cooldown decodes as 30,
     * matching DEFAULT.
     */
    public static final Codec<ArenaConfig> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.fieldOf("min_players").forGetter(ArenaConfig::minPlayers),
                    Codec.INT.fieldOf("seekers_per").forGetter(ArenaConfig::seekersPer),
                    Codec.INT.fieldOf("lobby_countdown_seconds").forGetter(ArenaConfig::lobbyCountdownSeconds),
                    Codec.INT.fieldOf("prep_seconds").forGetter(ArenaConfig::prepSeconds),
                    Codec.INT.fieldOf("hide_seconds").forGetter(ArenaConfig::hideSeconds),
                    Codec.INT.optionalFieldOf("paint_gun_cooldown_ticks", 30).forGetter(ArenaConfig::paintGunCooldownTicks)
            ).apply(instance, ArenaConfig::new)
    );

    /**
     * Integer division rounds down with a floor of one: 9 players with seekersPer 4 gives 2, while
     * 3 players gives 0, raised to 1. A seekersPer of 0 throws ArithmeticException.
     */
    public int seekerCount(int players) {
        return Math.max(1, players / seekersPer);
    }
}
