/*
 * Runs one match's phase machine. The constructor starts in LOBBY with the lobby countdown, and
 * each tick() call counts down remainingTicks and moves LOBBY to PREP to HIDE to RESULT to IDLE,
 * returning the Transition taken so the caller can react. Roles are assigned once on entering
 * PREP. During HIDE, elimination can end the match before the timer runs out. eliminate and remove
 * change the shared participant, role and eliminated collections between ticks, and an empty
 * participant set sends the match to IDLE on the next tick.
 */
package me.darth.darthchameleon.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import me.darth.darthchameleon.arena.ArenaConfig;

/**
 * Pure phase and timer state for one chameleon match. Methods that wait on time are ticked,
 * never awaited. Players are identified by UUID. Random is injected.
 */
public final class GameState {
	/**
	 * Configured durations are in seconds and are multiplied by this; e.g. a 30-second hide
	 * becomes 600 ticks.
	 */
	public static final int TICKS_PER_SECOND = 20;
	public static final int RESULT_SECONDS = 15;

	private final ArenaConfig config;
	private final Random random;
	/**
	 * Insertion order is kept, so playersWithRole returns ids in join order and the shuffle in
	 * assignRoles starts from a fixed list, so a seeded Random gives the same roles.
	 */
	private final Set<UUID> participants = new LinkedHashSet<>();
	private final Map<UUID, Role> roles = new HashMap<>();
	/**
	 * Eliminated ids stay in participants, so they still keep the match out of the
	 * empty-participant IDLE shortcut.
	 */
	private final Set<UUID> eliminated = new HashSet<>();

	private GamePhase phase;
	private int remainingTicks;
	/**
	 * Stays null until endGame runs on leaving HIDE.
	 */
	private Winner winner;

	private GameState(Set<UUID> players, ArenaConfig config, Random random) {
		this.config = config;
		this.random = random;
		this.participants.addAll(players);
		this.phase = GamePhase.LOBBY;
		this.remainingTicks = config.lobbyCountdownSeconds() * TICKS_PER_SECOND;
	}

	/** Starts a match from a lobby countdown with the given participants. */
	public static GameState start(Set<UUID> players, ArenaConfig config, Random random) {
		return new GameState(players, config, random);
	}

	public GamePhase phase() {
		return this.phase;
	}

	public int remainingTicks() {
		return this.remainingTicks;
	}

	public Winner winner() {
		return this.winner;
	}

	public Set<UUID> participants() {
		return Collections.unmodifiableSet(this.participants);
	}

	public Role roleOf(UUID id) {
		// Null for anyone before PREP and for removed players.
		return this.roles.get(id);
	}

	public boolean isEliminated(UUID id) {
		return this.eliminated.contains(id);
	}

	/** Whether this player is a live hider during HIDE. */
	public boolean isActiveHider(UUID id) {
		return this.phase == GamePhase.HIDE && this.roles.get(id) == Role.HIDER && !this.eliminated.contains(id);
	}

	public Set<UUID> playersWithRole(Role role) {
		Set<UUID> result = new LinkedHashSet<>();
		for (UUID id : this.participants) {
			if (this.roles.get(id) == role && !this.eliminated.contains(id)) {
				result.add(id);
			}
		}
		return result;
	}

	/** Advances one tick. Returns the transition taken, if any. */
	public Transition tick() {
		// Checked before the switch, so a match whose players all left drops to IDLE from any
		// phase without waiting on its timer.
		if (this.phase != GamePhase.IDLE && this.participants.isEmpty()) {
			this.phase = GamePhase.IDLE;
			return Transition.ENTER_IDLE;
		}

		switch (this.phase) {
			case LOBBY -> {
				// Pre-decrement means a phase of N ticks transitions on the Nth call; e.g. a
				// 10-second lobby (200 ticks) enters PREP on call 200, and a zero duration
				// transitions on the first call.
				if (--this.remainingTicks <= 0) {
					enterPrep();
					return Transition.ENTER_PREP;
				}
			}
			case PREP -> {
				if (--this.remainingTicks <= 0) {
					enterHide();
					return Transition.ENTER_HIDE;
				}
			}
			case HIDE -> {
				// Checked before the timer, so on the final tick an elimination result wins over
				// the timeout.
				Optional<Winner> decided = checkWinner();
				if (decided.isPresent()) {
					endGame(decided.get());
					return Transition.GAME_OVER;
				}
				if (--this.remainingTicks <= 0) {
					// Timeout with both sides still alive: the hiders survived.
					endGame(Winner.HIDERS);
					return Transition.GAME_OVER;
				}
			}
			case RESULT -> {
				if (--this.remainingTicks <= 0) {
					this.phase = GamePhase.IDLE;
					return Transition.ENTER_IDLE;
				}
			}
			default -> {
			}
		}
		return Transition.NONE;
	}

	/** Marks a participant as eliminated: they become a spectator. */
	public void eliminate(UUID id) {
		// Unknown ids are ignored, so eliminating an already removed player does not put them back
		// in roles.
		if (this.participants.contains(id)) {
			this.roles.put(id, Role.SPECTATOR);
			this.eliminated.add(id);
		}
	}

	/** Removes a participant entirely. */
	public void remove(UUID id) {
		this.participants.remove(id);
		this.roles.remove(id);
		this.eliminated.remove(id);
	}

	/** Returns the winner if elimination has decided the match during HIDE. */
	public Optional<Winner> checkWinner() {
		if (this.phase != GamePhase.HIDE) {
			return Optional.empty();
		}
		// If both sides are empty, seekers win because hiders are checked first.
		if (playersWithRole(Role.HIDER).isEmpty()) {
			return Optional.of(Winner.SEEKERS);
		}
		if (playersWithRole(Role.SEEKER).isEmpty()) {
			return Optional.of(Winner.HIDERS);
		}
		return Optional.empty();
	}

	private void enterPrep() {
		assignRoles();
		this.phase = GamePhase.PREP;
		this.remainingTicks = this.config.prepSeconds() * TICKS_PER_SECOND;
	}

	private void enterHide() {
		this.phase = GamePhase.HIDE;
		this.remainingTicks = this.config.hideSeconds() * TICKS_PER_SECOND;
	}

	private void endGame(Winner result) {
		this.winner = result;
		this.phase = GamePhase.RESULT;
		// 15 × 20 = 300 ticks of result display before IDLE.
		this.remainingTicks = RESULT_SECONDS * TICKS_PER_SECOND;
	}

	private void assignRoles() {
		List<UUID> shuffled = new ArrayList<>(this.participants);
		Collections.shuffle(shuffled, this.random);
		// e.g. 5 participants with 1 seeker: shuffled index 0 becomes SEEKER, indexes 1 to 4
		// become HIDER.
		int seekers = this.config.seekerCount(shuffled.size());
		for (int i = 0; i < shuffled.size(); i++) {
			this.roles.put(shuffled.get(i), i < seekers ? Role.SEEKER : Role.HIDER);
		}
	}

	public enum Transition {
		NONE,
		ENTER_PREP,
		ENTER_HIDE,
		GAME_OVER,
		ENTER_IDLE
	}
}
