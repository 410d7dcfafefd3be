/*
 * Drives the real main menu by key presses through TestGame and checks the selected option, the
 * egg count, the shown screen and the mocked sounds, reading private menu fields by name. Together
 * the tests fix the menu as a cycle that starts on Play: Down goes to Rules, Credits, Quit and
 * Eggs, then back to Play.
 */
package com.jaldato.epiceggsmash;

import static com.badlogic.gdx.Input.Keys.DOWN;
import static com.badlogic.gdx.Input.Keys.ENTER;
import static com.badlogic.gdx.Input.Keys.ESCAPE;
import static com.badlogic.gdx.Input.Keys.LEFT;
import static com.badlogic.gdx.Input.Keys.Q;
import static com.badlogic.gdx.Input.Keys.RIGHT;
import static com.badlogic.gdx.Input.Keys.UP;
import static com.jaldato.epiceggsmash.TestGame.field;
import static com.jaldato.epiceggsmash.TestGame.press;
import static com.jaldato.epiceggsmash.TestGame.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.jaldato.epiceggsmash.game.GameState;
import com.jaldato.epiceggsmash.game.Sounds;
import com.jaldato.epiceggsmash.mainMenu.MainMenuOption;
import org.junit.jupiter.api.Test;

class MainMenuTest {

	/**
	 * JUnit makes a new instance for each test, so each test starts its own game.
	 */
	private final EpicEggSmash game = TestGame.start();

	@Test
	void startShowsTheMainMenuWithLoopingMusic() {
		render(game, 0.1f);
		assertSame(game.mainMenuScreen, game.getScreen());
		verify(Sounds.music).setLooping(true);
		verify(Sounds.music).play();
	}

	@Test
	void upAndDownWrapThroughTheMenuWithASound() {
		press(UP);
		assertEquals(MainMenuOption.EGGS, field(game.mainMenuScreen, "selectedOption"));
		press(UP);
		assertEquals(MainMenuOption.QUIT, field(game.mainMenuScreen, "selectedOption"));
		press(DOWN);
		assertEquals(MainMenuOption.EGGS, field(game.mainMenuScreen, "selectedOption"));
		// Five Downs from Eggs come back to Eggs, so the menu is a cycle of five.
		press(DOWN, DOWN, DOWN, DOWN, DOWN);
		assertEquals(MainMenuOption.EGGS, field(game.mainMenuScreen, "selectedOption"));
		verify(Sounds.menuChange, times(8)).play(0.4f);
	}

	@Test
	void eggCountChangesOnlyOnEggsAndStopsAtOneAndFive() {
		// Right on Play leaves the default of 3. On Eggs it goes 3, 4, 5 and then holds, and only
		// the two real changes play a sound.
		press(RIGHT);
		assertEquals(3, (int) field(game.mainMenuScreen, "selectedEggs"));
		press(UP, RIGHT, RIGHT, RIGHT);
		assertEquals(5, (int) field(game.mainMenuScreen, "selectedEggs"));
		verify(Sounds.menuSelected, times(2)).play(0.55f);

		// Enter on Eggs neither leaves the menu nor plays a sound.
		press(ENTER);
		assertSame(game.mainMenuScreen, game.getScreen());
		verify(Sounds.menuSelected, times(2)).play(0.55f);

		// Five Lefts from 5 reach the floor of 1 after four presses, adding four sounds.
		press(LEFT, LEFT, LEFT, LEFT, LEFT);
		assertEquals(1, (int) field(game.mainMenuScreen, "selectedEggs"));
		verify(Sounds.menuSelected, times(6)).play(0.55f);
	}

	@Test
	void enterOnPlayStartsAMatchWithTheChosenEggs() {
		press(UP, LEFT, DOWN, ENTER);
		assertSame(game.gameScreen, game.getScreen());
		assertEquals(GameState.READY, field(game.gameScreen, "state"));
		assertEquals(2, (int) field(game.gameScreen, "leftPlayerEggs"));
		assertEquals(2, (int) field(game.gameScreen, "rightPlayerEggs"));
	}

	@Test
	void rulesOpensAndEnterOrEscapeComesBack() {
		press(DOWN, ENTER);
		assertSame(game.rulesScreen, game.getScreen());
		render(game, 0.1f);
		press(Q);
		assertSame(game.rulesScreen, game.getScreen());
		press(ESCAPE);
		assertSame(game.mainMenuScreen, game.getScreen());
		// The menu still has Rules selected, so the first Enter opens the rules again and the
		// second returns, making four sounds in all.
		press(ENTER, ENTER);
		assertSame(game.mainMenuScreen, game.getScreen());
		verify(Sounds.menuSelected, times(4)).play(0.55f);
	}

	@Test
	void creditsOpensAndEnterOrEscapeComesBack() {
		press(DOWN, DOWN, ENTER);
		assertSame(game.creditsScreen, game.getScreen());
		render(game, 0.1f);
		press(ENTER);
		assertSame(game.mainMenuScreen, game.getScreen());
		press(ENTER, ESCAPE);
		assertSame(game.mainMenuScreen, game.getScreen());
	}

	@Test
	void quitEndsTheProgramAndDisposeReleasesEverything() {
		// Two Ups from Play reach Quit, and exit is checked on the mocked Gdx.app.
		press(UP, UP, ENTER);
		verify(Gdx.app).exit();
		game.dispose();
		verify(Sounds.music).stop();
	}
}
