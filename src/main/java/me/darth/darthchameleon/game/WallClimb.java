package me.darth.darthchameleon.game;

import me.darth.darthchameleon.network.DisguiseServerState;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_3532;

/**
 * Wall-climb movement for disguised hiders. A disguised hider next to a climbable wall can climb
 * up, slide down, or move sideways along it. This class computes the climb velocity and probes
 * for an adjacent wall; only disguised players count as climbers.
 */
public final class WallClimb {
	/**
	 * At 0.05 blocks per tick, climbing one block takes 20 ticks, or one second.
	 */
	public static final double CLIMB_SPEED = 0.05;   // blocks/tick upward on a climb panel
	public static final double DESCEND_SPEED = 0.05; // blocks/tick downward on a climb panel
	public static final double TRAVERSE_MAX = 0.05;   // blocks/tick max sideways along the wall

	/**
	 * Distance beyond the hitbox face at which an adjacent wall is probed.
	 */
	public static final double CLING_REACH = 0.05;

	private WallClimb() {
	}

	/**
	 * The climb velocity for this tick, given the hider's facing and held movement keys.
	 * <ul>
	 *   <li>{@code climbingUp} climbs up at {@link #CLIMB_SPEED};</li>
	 *   <li>otherwise {@code descending} slides down at {@link #DESCEND_SPEED};</li>
	 * </ul>
	 * The player's horizontal input ({@code sidewaysInput}, {@code forwardInput}) is rotated by
	 * {@code yaw} into world space and clamped to {@link #TRAVERSE_MAX}.
	 *
	 * @param sidewaysInput player strafe input
	 * @param forwardInput  player forward input
	 * @param yaw           the player's yaw in degrees, to rotate input into world space
	 * @return the full climb velocity for this tick (zero when there is no input)
	 */
	public static class_243 clingVelocity(boolean climbingUp, boolean descending,
			float sidewaysInput, float forwardInput, float yaw) {
		// Up wins when both keys are held. With neither held, vertical speed is zero.
		double y = climbingUp ? CLIMB_SPEED : descending ? -DESCEND_SPEED : 0.0;
		class_243 horizontal = horizontalFromInput(sidewaysInput, forwardInput, yaw);
		return new class_243(horizontal.field_1352, y, horizontal.field_1350);
	}

	/**
	 * Rotates the player's horizontal {@code (sideways, forward)} input into a world-space
	 * horizontal velocity, using the player's yaw. Zero input gives zero; diagonals are
	 * normalized so they aren't faster.
	 */
	private static class_243 horizontalFromInput(float sidewaysInput, float forwardInput, float yaw) {
		// (sideways, forward) as a body-local horizontal vector.
		class_243 input = new class_243(sidewaysInput, 0.0, forwardInput);
		double lengthSq = input.method_1027();
		// Near-zero input counts as none, which also avoids normalizing a vector of almost no
		// length.
		if (lengthSq < 1.0e-7) {
			return class_243.field_1353;       // no horizontal input
		}
		// Normalize diagonals but never amplify partial input.
		class_243 dir = lengthSq > 1.0 ? input.method_1029() : input;
		// A full diagonal (1, 1) has length squared 2 and normalizes to about (0.707, 0.707).
		// Scaled, that is about 0.035 per axis, so the total speed stays 0.05.
		class_243 scaled = dir.method_1021(TRAVERSE_MAX);
		// Rotate body-local to world by yaw.
		float radians = yaw * (float) (Math.PI / 180.0);
		float sin = class_3532.method_15374(radians);
		float cos = class_3532.method_15362(radians);
		// A plain 2D rotation. At yaw 0 the input passes through unchanged. At yaw 90, forward
		// 0.05 becomes x = -0.05.
		return new class_243(scaled.field_1352 * cos - scaled.field_1350 * sin, 0.0,
				scaled.field_1350 * cos + scaled.field_1352 * sin);
	}

	/** Whether this living entity should be treated as a hider-climber: a disguised player. */
	public static boolean isClingingHider(class_1309 entity) {
		// Being disguised is the only requirement; phase and role are not checked here.
		return entity instanceof class_1657 p && DisguiseServerState.isDisguised(p.method_5667());
	}

	// Whether a block state counts as a climbable wall.
	private static boolean climbable(class_2680 state) {
		if (state.method_27852(class_2246.field_10499)) {
			return false;
		}
		class_2248 block = state.method_26204();
		// Blocks of these three classes never count as walls, even when they present a full side.
		return !(block instanceof class_2354)
				&& !(block instanceof class_2349)
				&& !(block instanceof class_2544);
	}

	/**
	 * Whether {@code entity} is next to a climbable wall on any horizontal side. The probe is taken at
	 * two heights (just above the feet, near the top) just outside each of the four faces, offset by
	 * {@link #CLING_REACH}; a face counts when that block is climbable and has a full solid side
	 * facing the entity.
	 */
	public static boolean adjacent(class_1309 entity) {
		class_1937 world = entity.method_73183();
		class_238 box = entity.method_5829();
		double cx = (box.field_1323 + box.field_1320) / 2.0;
		double cz = (box.field_1321 + box.field_1324) / 2.0;
		double halfX = (box.field_1320 - box.field_1323) / 2.0;
		double halfZ = (box.field_1324 - box.field_1321) / 2.0;
		// The low probe sits 0.01 above the feet, so it samples the block beside the hider rather
		// than the floor. The high probe sits CLING_REACH below the top.
		double[] heights = {box.field_1322 + 0.01, box.field_1325 - CLING_REACH};
		for (double y : heights) {
			for (class_2350 dir : class_2350.class_2353.field_11062) {
				// The half-width on the face's axis puts the probe CLING_REACH past that face. For
				// a 0.6-wide box that is 0.35 from the center.
				double half = dir.method_10166() == class_2350.class_2351.field_11048 ? halfX : halfZ;
				double px = cx + dir.method_10148() * (half + CLING_REACH);
				double pz = cz + dir.method_10165() * (half + CLING_REACH);
				class_2338 np = class_2338.method_49637(px, y, pz);
				class_2680 state = world.method_8320(np);
				if (climbable(state) && state.method_26206(world, np, dir.method_10153())) {
					return true;
				}
			}
		}
		// Reached only when both heights miss on all four faces.
		return false;
	}
}
