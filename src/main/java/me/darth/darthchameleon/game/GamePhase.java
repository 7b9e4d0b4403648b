package me.darth.darthchameleon.game;

/**
 * Phases run LOBBY, PREP, HIDE, RESULT, then IDLE, all driven by GameState.tick.
 */
public enum GamePhase {
	/**
	 * No match.
	 */
	IDLE,
	/**
	 * Players are joining; counting down to start.
	 */
	LOBBY,
	/**
	 * Grace period before the hunt; roles are assigned on entry.
	 */
	PREP,
	/**
	 * Active hide: seekers hunt the hiders.
	 */
	HIDE,
	/**
	 * Brief winner announcement before the match ends.
	 */
	RESULT
}
