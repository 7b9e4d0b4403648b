/*
 * Encodes three values in a fixed order under the darthchameleon:hud_state id: an int count, then
 * the phase and the role, each as an int.
 */
package me.darth.darthchameleon.network;

import io.netty.buffer.ByteBuf;

import me.darth.darthchameleon.game.GamePhase;
import me.darth.darthchameleon.game.Role;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** HUD state: remaining seconds, current game phase and the player's role. */
public record HudStatePayload(int remainingSeconds, GamePhase phase, Role role) implements class_8710 {
    public static final class_8710.class_9154<HudStatePayload> ID = new class_8710.class_9154(class_2960.method_60655("darthchameleon", "hud_state"));

    // Enums are sent by ordinal.
    private static final class_9139<ByteBuf, GamePhase> PHASE_CODEC =
        class_9135.field_48550.method_56432(i -> GamePhase.values()[i], GamePhase::ordinal);
    /**
     * Decoding indexes values() directly, so an int outside 0 to length minus 1 throws
     * ArrayIndexOutOfBoundsException. Both sides must also declare the constants in the same
     * order: with a reordered enum, index 1 decodes to whatever constant now sits second. The same
     * rule holds for PHASE_CODEC above.
     */
    private static final class_9139<ByteBuf, Role> ROLE_CODEC =
        class_9135.field_48550.method_56432(i -> Role.values()[i], Role::ordinal);

    /**
     * The fields go on the wire as remainingSeconds, phase, role, and the constructor receives
     * them in that order.
     */
    public static final class_9139<ByteBuf, HudStatePayload> CODEC = class_9139.method_56436(
        class_9135.field_48550, HudStatePayload::remainingSeconds,
        PHASE_CODEC, HudStatePayload::phase,
        ROLE_CODEC, HudStatePayload::role,
        HudStatePayload::new
    );

    public class_8710.class_9154<HudStatePayload> method_56479() {
        return ID;
    }
}
