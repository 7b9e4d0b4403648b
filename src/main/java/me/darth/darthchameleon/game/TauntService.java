package me.darth.darthchameleon.game;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.darth.darthchameleon.network.DisguiseServerState;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

/**
 * Plays a random sound at a hider's location while disguised, as a tactical noisemaker.
 * Server-side per-player cooldown.
 */
public final class TauntService {
	/**
	 * 200 ticks is 10 seconds at 20 ticks per second.
	 */
	public static final long COOLDOWN_TICKS = 200;

	private static final float VOLUME = 4.0F;
	private static final float PITCH = 1.0F;

	/** Sound list, initialised lazily when the first taunt fires. */
	private static final class Sounds {
		static final class_3414[] LIST = {
				class_3417.field_14664,
				class_3417.field_14541,
				class_3417.field_15051,
				class_3417.field_14982,
				class_3417.field_15175,
				class_3417.field_14603,
				class_3417.field_18265,
		};
	}

	/**
	 * Keyed by player and never pruned here. A player's first taunt has no entry and always
	 * passes.
	 */
	private static final Map<UUID, Long> LAST_TAUNT = new HashMap<>();

	private TauntService() {
	}

	/**
	 * Taunts on demand if the hider is disguised and off cooldown. Elimination checks belong in
	 * the caller, not here.
	 */
	public static void handle(class_3218 world, class_3222 hider) {
		if (!DisguiseServerState.isDisguised(hider.method_5667())) {
			return;
		}
		long now = world.method_75260();
		Long last = LAST_TAUNT.get(hider.method_5667());
		if (last != null && !offCooldown(now, last, COOLDOWN_TICKS)) {
			return;
		}
		// Recorded only after the cooldown check passes, so blocked attempts don't restart the
		// cooldown.
		LAST_TAUNT.put(hider.method_5667(), now);

		class_3414 sound = Sounds.LIST[world.method_8409().method_43048(Sounds.LIST.length)];
		long seed = world.method_8409().method_43055();
		world.method_8465(null, hider.method_23317(), hider.method_23318(), hider.method_23321(),
				class_7923.field_41172.method_47983(sound), class_3419.field_15248, VOLUME, PITCH, seed);
	}

	/**
	 * Whether {@code now} is far enough past {@code last} to allow another taunt.
	 */
	static boolean offCooldown(long now, long last, long cooldownTicks) {
		// The bound is inclusive: with last at 100 and cooldown at 200, a taunt at tick 300 is
		// allowed but one at 299 is not.
		return now - last >= cooldownTicks;
	}
}
