/*
 * Adds and removes one movement-speed modifier on a player. apply and clear find it by the same
 * id, so apply followed by clear returns the player to unmodified speed.
 */
package me.darth.darthchameleon.game;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

/**
 * Makes hiders slower than normal with a movement speed attribute modifier.
 */
public final class HiderSpeed {
	/** Speed modifier amount: -0.5 = 50% slower. */
	public static final double FACTOR = -0.5;

	private static final class_2960 MODIFIER_ID = class_2960.method_60655("darthchameleon", "hider_speed");
	private static final class_1322 MODIFIER = new class_1322(
			MODIFIER_ID, FACTOR, class_1322.class_1323.field_6331);

	private HiderSpeed() {
	}

	public static void apply(class_3222 player) {
		class_1324 instance = player.method_5996(class_5134.field_23719);
		// Adding is skipped when the attribute instance already reports this id, so calling apply
		// on every tick does not stack modifiers.
		if (instance != null && !instance.method_6196(MODIFIER_ID)) {
			instance.method_26835(MODIFIER);
		}
	}

	public static void clear(class_3222 player) {
		class_1324 instance = player.method_5996(class_5134.field_23719);
		if (instance != null) {
			instance.method_6200(MODIFIER_ID);
		}
	}
}
