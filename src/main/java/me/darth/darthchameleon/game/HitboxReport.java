package me.darth.darthchameleon.game;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Handles a hitbox report: the first report from a player broadcasts a message naming them
 * to everyone on the server.
 */
public final class HitboxReport {
	/**
	 * Nothing here removes ids, so each player causes at most one broadcast for as long as this
	 * set lives.
	 */
	private static final Set<UUID> REPORTED = new HashSet<>();

	private HitboxReport() {
	}

	public static void handle(class_3222 player) {
		if (!REPORTED.add(player.method_5667())) {
			return;
		}
		player.method_51469().method_8503().method_3760().method_43514(
				class_2561.method_43469("darthchameleon.hitbox.tattle", player.method_5477()), false);
	}
}
