/*
 * Plays whole matches on the real GameScreen through TestGame by pressing keys and rendering
 * frames at 60 a second. It reads the screen's private state, advantage, egg counts and eggs by
 * field name. Timings are checked as windows between two renders. Left presses raise the advantage
 * and right presses lower it. A round ends when the advantage passes the shrinking margin or when
 * the margin runs out.
 */
package com.jaldato.epiceggsmash;

import static com.badlogic.gdx.Input.Keys.DOWN;
import static com.badlogic.gdx.Input.Keys.ENTER;
import static com.badlogic.gdx.Input.Keys.ESCAPE;
import static com.badlogic.gdx.Input.Keys.O;
import static com.badlogic.gdx.Input.Keys.P;
import static com.badlogic.gdx.Input.Keys.Q;
import static com.badlogic.gdx.Input.Keys.UP;
import static com.badlogic.gdx.Input.Keys.W;
import static com.jaldato.epiceggsmash.TestGame.field;
import static com.jaldato.epiceggsmash.TestGame.press;
import static com.jaldato.epiceggsmash.TestGame.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.jaldato.epiceggsmash.game.Egg;
import com.jaldato.epiceggsmash.game.EggState;
import com.jaldato.epiceggsmash.game.GameMenuOption;
import com.jaldato.epiceggsmash.game.GameScreen;
import com.jaldato.epiceggsmash.game.GameState;
import com.jaldato.epiceggsmash.game.Sounds;
import org.junit.jupiter.api.Test;

class MatchTest {

	private final EpicEggSmash game = TestGame.start();

	private GameState state() {
		return field(game.gameScreen, "state");
	}

	private int advantage() {
		return field(game.gameScreen, "advantage");
	}

	private int eggs(String side) {
		return field(game.gameScreen, side + "PlayerEggs");
	}

	private Egg egg(String side) {
		return field(game.gameScreen, side + "Egg");
	}

	private void startFight(int eggs) {
		game.goToGame(eggs);
		// This is 216 frames, which gets past the 3.4 to 3.6 s window in which the countdown turns
		// into the fight.
		render(game, 3.6f);
		assertEquals(GameState.FIGHT_ON, state());
	}

	/** Sixteen pushes of ADV_STEP carry the bar past the margin of 300. */
	private void leftWinsRound() {
		// Q comes first, because a W before any Q counts as wrong, as the wrong-key test shows.
		for (int i = 0; i < 8; i++) press(Q, W);
	}

	private void rightWinsRound() {
		for (int i = 0; i < 8; i++) press(O, P);
	}

	@Test
	void roundCountsDownThenTheLoserExplodesAndTheNextRoundCountsDown() {
		game.goToGame(2);
		render(game, 3.4f);
		assertEquals(GameState.COUNTDOWN, state());
		render(game, 0.2f);
		assertEquals(GameState.FIGHT_ON, state());

		leftWinsRound();
		assertEquals(GameState.OUTCOME, state());
		assertEquals(2, eggs("left"));
		assertEquals(1, eggs("right"));
		// The loser explodes within half a second of the outcome. Two seconds after the outcome,
		// the next countdown starts with the egg reset.
		render(game, 0.5f);
		assertEquals(EggState.EXPLODING, egg("right").state);
		assertEquals(EggState.NONE, egg("left").state);
		verify(Sounds.explosion).play(0.7f);

		render(game, 1.5f);
		assertEquals(GameState.COUNTDOWN, state());
		assertEquals(EggState.NONE, egg("right").state);
	}

	/**
	 * Sends keyDown and keyUp separately so the red mark can be checked while the key is still
	 * held, and the advantage must not move.
	 */
	private void assertWrongKey(int keycode, String mark) {
		int before = advantage();
		Gdx.input.getInputProcessor().keyDown(keycode);
		assertEquals(before, advantage());
		assertTrue((boolean) field(game.gameScreen, mark));
		Gdx.input.getInputProcessor().keyUp(keycode);
		assertFalse((boolean) field(game.gameScreen, mark));
	}

	@Test
	void onlyTheExpectedKeyPushesTheBarAndAWrongKeyShowsRedUntilReleased() {
		startFight(3);
		assertWrongKey(W, "leftPressedWrong");
		assertWrongKey(P, "rightPressedWrong");
		// O starts the right player's alternation and takes the advantage to -ADV_STEP. A second O
		// is then wrong, and Q from the left brings the advantage back to 0.
		press(O);
		assertEquals(-GameScreen.ADV_STEP, advantage());
		assertWrongKey(O, "rightPressedWrong");
		press(Q);
		assertEquals(0, advantage());
		assertWrongKey(Q, "leftPressedWrong");
		press(W, P);
		assertEquals(0, advantage());
	}

	@Test
	void rightPlayerWinsARoundWithOAndP() {
		startFight(3);
		rightWinsRound();
		assertEquals(GameState.OUTCOME, state());
		assertEquals(2, eggs("left"));
		assertEquals(3, eggs("right"));
		render(game, 0.5f);
		assertEquals(EggState.EXPLODING, egg("left").state);
		assertEquals(EggState.NONE, egg("right").state);
	}

	@Test
	void theShrinkingMarginGivesTheRoundToTheSideTheBarLeansTo() {
		startFight(3);
		// One Q-W pair leaves the advantage two steps on the left's side. The margin shrinks to
		// that between 12.5 and 13.5 s of fight, and the right loses an egg.
		press(Q, W);
		render(game, 12.5f);
		assertEquals(GameState.FIGHT_ON, state());
		render(game, 1f);
		assertEquals(GameState.OUTCOME, state());
		assertEquals(2, eggs("right"));
	}

	@Test
	void drawWhenTheMarginRunsOutWithTheBarCentred() {
		startFight(2);
		// With no presses, the margin runs out between 14.5 and 15.5 s. A centred bar then costs
		// each side an egg and explodes both eggs.
		render(game, 14.5f);
		assertEquals(GameState.FIGHT_ON, state());
		render(game, 1f);
		assertEquals(GameState.OUTCOME, state());
		assertEquals(1, eggs("left"));
		assertEquals(1, eggs("right"));
		assertEquals(EggState.EXPLODING, egg("left").state);
		assertEquals(EggState.EXPLODING, egg("right").state);
		verify(Sounds.explosion, times(2)).play(0.7f);
	}

	@Test
	void escapePausesAndThePauseMenuWrapsAndQuitsToTheMainMenu() {
		game.goToGame(3);
		render(game, 1f);
		// The game is paused after 1 s, before the fight starts, and further rendering leaves the
		// countdown unchanged.
		press(ESCAPE);
		assertEquals(GameState.PAUSED, state());
		float countdown = field(game.gameScreen, "countdown");
		render(game, 1f);
		assertEquals(countdown, (float) field(game.gameScreen, "countdown"));

		// The pause menu starts on Restart round; Up wraps to Quit and Down wraps back.
		press(UP);
		assertEquals(GameMenuOption.QUIT, field(game.gameScreen, "selectedOption"));
		press(DOWN);
		assertEquals(GameMenuOption.RESTART_ROUND, field(game.gameScreen, "selectedOption"));
		press(ENTER);
		assertEquals(GameState.COUNTDOWN, state());

		render(game, 3.6f);
		assertEquals(GameState.FIGHT_ON, state());
		press(ESCAPE, UP, ENTER);
		assertSame(game.mainMenuScreen, game.getScreen());
	}

	@Test
	void restartRoundKeepsTheEggsAndRestartGameRestoresThem() {
		startFight(3);
		leftWinsRound();
		// Escape is ignored during the outcome, which plays out over the next 2 s.
		press(ESCAPE);
		assertEquals(GameState.OUTCOME, state());
		render(game, 2f);

		// Restart round keeps the lost egg. Down then picks Restart game, which goes back to READY
		// with full eggs.
		press(ESCAPE, ENTER);
		assertEquals(GameState.COUNTDOWN, state());
		assertEquals(2, eggs("right"));

		press(ESCAPE, DOWN, ENTER);
		assertEquals(GameState.READY, state());
		assertEquals(3, eggs("right"));
	}

	@Test
	void matchEndsWhenASideRunsOutOfEggsAndANewMatchStartsFresh() {
		startFight(1);
		leftWinsRound();
		render(game, 2f);
		assertEquals(GameState.FINAL, state());
		assertEquals(0, eggs("right"));
		press(ENTER);
		assertSame(game.mainMenuScreen, game.getScreen());

		// Enter on the menu, still on Play with the default of 3, starts a fresh match with full
		// eggs and the exploded egg reset.
		press(ENTER);
		assertEquals(GameState.READY, state());
		assertEquals(3, eggs("left"));
		assertEquals(3, eggs("right"));
		assertEquals(EggState.NONE, egg("right").state);

		game.goToGame(1);
		render(game, 3.6f);
		rightWinsRound();
		render(game, 2f);
		assertEquals(GameState.FINAL, state());
		assertEquals(0, eggs("left"));
		press(ESCAPE);
		assertSame(game.mainMenuScreen, game.getScreen());
	}
}
