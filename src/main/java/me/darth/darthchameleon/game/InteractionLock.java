package me.darth.darthchameleon.game;

import me.darth.darthchameleon.item.ModItems;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

/**
 * Stops a participant from interacting with the world while they are in a match: block and
 * entity use, block and entity attacks, block breaking, and using any item other than the
 * paint gun are denied.
 */
public final class InteractionLock {
	private InteractionLock() {
	}

	public static void register() {
		// Every callback uses the same participant check. Non-participants always get field_5811,
		// which leaves the decision to other handlers and vanilla.
		UseBlockCallback.EVENT.register((player, world, hand, hit) ->
				locked(player) ? class_1269.field_5814 : class_1269.field_5811);
		UseEntityCallback.EVENT.register((player, world, hand, entity, hit) ->
				locked(player) ? class_1269.field_5814 : class_1269.field_5811);

		// Attacking blocks is denied too, so participants can't mine by left-clicking.
		AttackBlockCallback.EVENT.register((player, world, hand, pos, dir) ->
				locked(player) ? class_1269.field_5814 : class_1269.field_5811);

		AttackEntityCallback.EVENT.register((player, world, hand, entity, hit) ->
				locked(player) ? class_1269.field_5814 : class_1269.field_5811);

		UseItemCallback.EVENT.register((player, world, hand) -> {
			// The paint gun is the one item a participant may still use. The check reads the stack
			// in the hand actually being used.
			if (locked(player) && !player.method_5998(hand).method_31574(ModItems.PAINT_GUN)) {
				return class_1269.field_5814;
			}
			return class_1269.field_5811;
		});

		// This event takes a boolean rather than a result: returning false cancels the break for
		// participants.
		PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) ->
				!locked(player));
	}

	private static boolean locked(class_1657 player) {
		// Only server worlds can host a game, so a player on any other world is never locked.
		if (player.method_73183() instanceof class_3218 world) {
			ChameleonGame game = GameManager.getInstance().gameFor(world);
			return game != null && game.isParticipant(player.method_5667());
		}
		return false;
	}
}
