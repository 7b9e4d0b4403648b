/*
 * Keeps one world's ArenaData in a class_18 subclass registered under darthchameleon_arena. TYPE
 * supplies the name, a factory starting from ArenaData.EMPTY, and the codec. get looks the state
 * up through the world's method_17983(). Each setter replaces the whole record and then calls
 * method_80.
 */
package me.darth.darthchameleon.arena;

import com.mojang.serialization.Codec;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_3218;
import net.minecraft.class_4284;

public class ChameleonArenaState extends class_18 {

    /**
     * Decoding wraps the record in a new state and encoding reads back the data field, so nothing
     * beyond ArenaData is stored.
     */
    private static final Codec<ChameleonArenaState> CODEC =
            ArenaData.CODEC.xmap(ChameleonArenaState::new, state -> state.data);

    public static final class_10741<ChameleonArenaState> TYPE =
            new class_10741("darthchameleon_arena", () -> new ChameleonArenaState(ArenaData.EMPTY),
                    CODEC, class_4284.field_45077);

    /**
     * Not final: setters swap in a new immutable ArenaData, so a record obtained earlier from
     * data() keeps the old values.
     */
    private ArenaData data;

    public ChameleonArenaState(ArenaData data) {
        this.data = data;
    }

    public static ChameleonArenaState get(class_3218 world) {
        return world.method_17983().method_17924(TYPE);
    }

    public ArenaData data() {
        return data;
    }

    /**
     * Each of the four setters follows the same two steps, a with-copy and then method_80; a new
     * setter should keep both.
     */
    public void setLobby(ArenaPoint point) {
        this.data = data.withLobby(point);
        method_80();
    }

    public void setFieldSpawn(ArenaPoint point) {
        this.data = data.withFieldSpawn(point);
        method_80();
    }

    public void setSeekerLobby(ArenaPoint point) {
        this.data = data.withSeekerLobby(point);
        method_80();
    }

    public void setConfig(ArenaConfig config) {
        this.data = data.withConfig(config);
        method_80();
    }
}
