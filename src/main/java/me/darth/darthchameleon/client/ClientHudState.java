/*
 * Holds the latest HUD snapshot from the server in static fields: the game phase, the seconds left
 * and the local role. update overwrites all three from a payload and can start the round fade;
 * clear restores the same defaults the fields start with, and the readers serve the HUD renderer
 * and the vanilla-HUD wrappers.
 */
package me.darth.darthchameleon.client;

import me.darth.darthchameleon.game.GamePhase;
import me.darth.darthchameleon.game.Role;
import me.darth.darthchameleon.network.HudStatePayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Client-side HUD state, updated by {@link HudStatePayload}. */
@Environment(EnvType.CLIENT)
public final class ClientHudState {
    private static GamePhase phase = GamePhase.IDLE;
    private static int remainingSeconds = 0;
    private static Role role = Role.SPECTATOR;

    private ClientHudState() {}

    public static void update(HudStatePayload payload) {
        phase = payload.phase();
        remainingSeconds = payload.remainingSeconds();
        role = payload.role();
        // Start the round fade when the lobby countdown reaches one second.
        if (phase == GamePhase.LOBBY && remainingSeconds == 1) {
            ClientRoundFade.start();
        }
    }

    public static void clear() {
        phase = GamePhase.IDLE;
        remainingSeconds = 0;
        role = Role.SPECTATOR;
    }

    /**
     * True for every phase except IDLE, which is also the phase after clear.
     */
    public static boolean inGame() {
        return phase != GamePhase.IDLE;
    }

    public static GamePhase phase() {
        return phase;
    }

    public static int remainingSeconds() {
        return remainingSeconds;
    }

    public static Role role() {
        return role;
    }
}
