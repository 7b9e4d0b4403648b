/*
 * Side credited with winning a finished match.
 */
package me.darth.darthchameleon.game;

public enum Winner {
	HIDERS,
	SEEKERS
}
