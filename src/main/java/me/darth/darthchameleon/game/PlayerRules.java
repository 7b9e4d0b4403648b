package me.darth.darthchameleon.game;

import me.darth.darthchameleon.arena.ArenaTeleporter;
import me.darth.darthchameleon.arena.ChameleonArenaState;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Mundane player rules that aren't game-phase specific: no player damage and return to the lobby on join.
 */
public final class PlayerRules {
	private PlayerRules() {
	}

	public static void register() {
		// Players take no damage at all.
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) ->
				!(entity instanceof class_1657));

		// Outside an active match, send players back to the arena lobby and set their game mode.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			class_3222 player = handler.field_14140;
			class_3218 current = player.method_51469();
			// Skipped whenever this world has a game. With no lobby configured, nothing happens
			// and the game mode is left unchanged.
			if (current instanceof class_3218 world && !GameManager.getInstance().hasGame(world)) {
				ChameleonArenaState.get(world).data().lobby()
						.ifPresent(lobby -> {
							ArenaTeleporter.teleport(player, world, lobby);
							// The game mode changes only after a teleport to the lobby.
							player.method_7336(class_1934.field_9216);
						});
			}
		});
	}
}
