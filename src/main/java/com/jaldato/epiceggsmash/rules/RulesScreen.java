/*
 * Shows the match rules as wrapped text over the background and returns to the main menu on Enter
 * or Escape. Three layouts, for the title, the rules and the back label, are built once in the
 * constructor with fixed positions. Each render applies the FitViewport, clears to black, and
 * draws the background and then the three layouts in one batch. The screen registers itself as
 * input processor when shown and frees only its own batch on dispose.
 */
package com.jaldato.epiceggsmash.rules;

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
 * Tells how a match is played. Enter or Escape goes back to the main menu.
 */
public class RulesScreen extends InputAdapter implements Screen {

	/**
	 * Newlines split paragraphs only. Sentences inside a paragraph are joined with spaces and
	 * broken into lines by the 700-unit wrap below.
	 */
	private static final String RULES =
			"The left player alternates Q and W, the right player alternates O and P. "
			+ "Each correct press pushes the shared bar towards the other side; "
			+ "a wrong key scores nothing and shows red.\n"
			+ "The margin shrinks while the fight runs. Push the bar past it to win the round.\n"
			+ "A lost round costs an egg, a draw costs both players one. "
			+ "The player who still has eggs wins.\n"
			+ "Escape pauses the game.";

	private GlyphLayout titleGL;
	private GlyphLayout rulesGL;
	private GlyphLayout backGL;

	private Vector2 titlePosition;
	private Vector2 rulesPosition;
	private Vector2 backPosition;

	private Viewport viewport = new FitViewport(MainMenu.WIDTH, MainMenu.HEIGHT);
	private SpriteBatch batch = new SpriteBatch();
	EpicEggSmash game;

	public RulesScreen(EpicEggSmash game){
		this.game = game;
		titleGL = new GlyphLayout(Fonts.bigFont, "Rules");
		// Wrapped to 700 units, leaving a 50-unit border on each side.
		rulesGL = new GlyphLayout(Fonts.smallFont, RULES, Fonts.smallFont.getColor(), 700, Align.left, true);
		backGL = new GlyphLayout(Fonts.menuItemSelected, "[Back]");

		// x = 400 - width/2 centres each label. The rules start at x = 50, so wrapped lines span
		// 50 to 750.
		titlePosition = new Vector2(400 - titleGL.width/2, 560);
		rulesPosition = new Vector2(50, 450);
		backPosition = new Vector2(400 - backGL.width/2, 100);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		// The viewport is applied before clearing and drawing so GL draws into the fitted area of
		// the window.
		viewport.apply();

		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(viewport.getCamera().combined);
		batch.begin();
		batch.draw(Graphics.bg1, 0, 0);
		Fonts.bigFont.draw(batch, titleGL, titlePosition.x, titlePosition.y);
		Fonts.smallFont.draw(batch, rulesGL, rulesPosition.x, rulesPosition.y);
		Fonts.menuItemSelected.draw(batch, backGL, backPosition.x, backPosition.y);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true moves the camera so world (0, 0) sits at the lower-left corner of the
		// fitted area.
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
		return true;
	}
}
