/*
 * Maps each game phase to the text shown on the HUD and formats a countdown of seconds as minutes
 * and seconds; both methods are static and keep no state.
 */
package me.darth.darthchameleon.hud;

import me.darth.darthchameleon.game.GamePhase;

import net.minecraft.class_2561;

/**
 * Pure text mapping for the in-game HUD.
 */
public final class HudText {
    private HudText() {
    }

    public static class_2561 description(GamePhase phase) {
        return switch (phase) {
            // The idle phase is the only case with no translation key.
            case IDLE -> class_2561.method_43473();
            case LOBBY -> class_2561.method_43471("darthchameleon.hud.phase.lobby");
            case PREP -> class_2561.method_43471("darthchameleon.hud.phase.prep");
            case HIDE -> class_2561.method_43471("darthchameleon.hud.phase.hide");
            case RESULT -> class_2561.method_43471("darthchameleon.hud.phase.result");
        };
    }

    /** Formats whole seconds as {@code m:ss}; negative values show as 0:00. */
    public static String formatTime(int totalSeconds) {
        int clamped = Math.max(0, totalSeconds);
        // Example: 125 gives 2:05, since 125 / 60 is 2 and 125 % 60 is 5; the %02d pad keeps
        // single-digit seconds two wide.
        return String.format("%d:%02d", clamped / 60, clamped % 60);
    }
}
