package me.darth.darthchameleon.game;

/** A player's function within a single match. */
public enum Role {
	/**
	 * Assigned once on entry to PREP. SPECTATOR is set only by elimination.
	 */
	HIDER,
	SEEKER,
	/** Eliminated participant. */
	SPECTATOR
}
