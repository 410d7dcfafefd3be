/*
 * Shows a fixed credits page over the game background and leaves it on a key press. The
 * constructor lays out the title, the wrapped text and the back label once, and fixes their
 * positions in world units. Each render then only draws those layouts through a FitViewport sized
 * to the main menu. show() makes the screen the input processor, so from then on keys reach
 * keyDown, which sends the game back to the main menu.
 */
package com.jaldato.epiceggsmash.credits;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jaldato.epiceggsmash.EpicEggSmash;
import com.jaldato.epiceggsmash.game.Graphics;
import com.jaldato.epiceggsmash.game.Sounds;
import com.jaldato.epiceggsmash.global.Fonts;
import com.jaldato.epiceggsmash.mainMenu.MainMenu;

/**
 * Names what the game is built with. Enter or Escape goes back to the main menu.
 */
public class CreditsScreen extends InputAdapter implements Screen {

	private static final String CREDITS =
			"Built with libGDX, on LWJGL 3 and FreeType.\n"
			+ "Font: Rocko FLF.";

	private GlyphLayout titleGL;
	private GlyphLayout creditsGL;
	private GlyphLayout backGL;

	private Vector2 titlePosition;
	private Vector2 creditsPosition;
	private Vector2 backPosition;

	/**
	 * These are world units, not pixels: the viewport keeps the main menu's size and scales it to
	 * fit the window, so the positions below hold at any window size.
	 */
	private Viewport viewport = new FitViewport(MainMenu.WIDTH, MainMenu.HEIGHT);
	private SpriteBatch batch = new SpriteBatch();
	EpicEggSmash game;

	public CreditsScreen(EpicEggSmash game){
		this.game = game;
		titleGL = new GlyphLayout(Fonts.bigFont, "Credits");
		// Wrapped to 700 units, leaving a 50-unit border on each side.
		creditsGL = new GlyphLayout(Fonts.smallFont, CREDITS, Fonts.smallFont.getColor(), 700, Align.left, true);
		backGL = new GlyphLayout(Fonts.menuItemSelected, "[Back]");

		// x = 400 - width/2 centres a label, so a title 200 units wide starts at 300. Each y is
		// the top of its text block, so the credits flow down from 450.
		titlePosition = new Vector2(400 - titleGL.width/2, 560);
		creditsPosition = new Vector2(50, 450);
		backPosition = new Vector2(400 - backGL.width/2, 100);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		viewport.apply();

		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// This is set every frame so the batch follows any camera change that resize makes.
		batch.setProjectionMatrix(viewport.getCamera().combined);
		batch.begin();
		batch.draw(Graphics.bg1, 0, 0);
		Fonts.bigFont.draw(batch, titleGL, titlePosition.x, titlePosition.y);
		Fonts.smallFont.draw(batch, creditsGL, creditsPosition.x, creditsPosition.y);
		Fonts.menuItemSelected.draw(batch, backGL, backPosition.x, backPosition.y);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height, true);
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void hide() {}

	@Override
	public void dispose() {
		batch.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		switch (keycode) {
		case Input.Keys.ENTER:
		case Input.Keys.ESCAPE:
			game.goToMainMenu();
			Sounds.menuSelected.play(0.55f);
			break;
		}
		// Returns true for every key, so other keys are consumed and do nothing.
		return true;
	}
}
