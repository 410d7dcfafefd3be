/*
 * Draws the main menu over the background and turns arrow keys and Enter into menu actions. The
 * constructor builds a plain layout and a bracketed layout for every entry, then centres each one
 * on x=400 at a fixed height, so Fonts must already be initialized. show makes this screen the
 * input processor. keyDown sends keys to the handlers, which change selectedOption or
 * selectedEggs. render redraws the menu from those two fields every frame. Enter hands the chosen
 * egg count or the chosen screen to the game object.
 */
package com.jaldato.epiceggsmash.mainMenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jaldato.epiceggsmash.EpicEggSmash;
import com.jaldato.epiceggsmash.game.Graphics;
import com.jaldato.epiceggsmash.game.Sounds;
import com.jaldato.epiceggsmash.global.Fonts;

public class MainMenuScreen extends InputAdapter implements Screen {
	
	/**
	 * Index i holds the layout for egg count i+1, which is why the code always looks them up with
	 * selectedEggs-1.
	 */
	private GlyphLayout[] eggsGL;
	private GlyphLayout rulesGL;
	private GlyphLayout playGL;
	private GlyphLayout quitGL;
	private GlyphLayout creditsGL;
	private GlyphLayout[] eggsSelectedGL;
	private GlyphLayout rulesSelectedGL;
	private GlyphLayout playSelectedGL;
	private GlyphLayout quitSelectedGL;
	private GlyphLayout creditsSelectedGL;
	
    private Vector2[] eggsPosition;
	private Vector2 rulesPosition;
	private Vector2 playPosition;
	private Vector2 quitPosition;
	private Vector2 creditsPosition;	
	private Vector2[] eggsSelectedPosition;
	private Vector2 rulesSelectedPosition;
	private Vector2 playSelectedPosition;
	private Vector2 quitSelectedPosition;
	private Vector2 creditsSelectedPosition;
	
	/**
	 * The egg count stays between minEggs and maxEggs, 1 to 5, because left and right only step
	 * inside those bounds. The layout and position arrays have five slots, so maxEggs cannot go
	 * above 5 without resizing them.
	 */
	private int selectedEggs = 3;
	private int minEggs = 1;
	private int maxEggs = 5;
	private MainMenuOption selectedOption = MainMenuOption.START;
	
	/**
	 * Maps the 800x600 world onto the window while keeping its aspect ratio, adding black bars
	 * where the shapes differ.
	 */
	private Viewport viewport = new FitViewport(MainMenu.WIDTH, MainMenu.HEIGHT);
	private SpriteBatch batch = new SpriteBatch();
	EpicEggSmash game;
	
	public MainMenuScreen(EpicEggSmash game){
		this.game = game;
		// initMenuLayout has to run first, because calculateMenuLocations reads the layout widths.
		initMenuLayout();
		calculateMenuLocations();
	}
	
	private void initMenuLayout(){
		// Initialize glyph layouts
		rulesGL = new GlyphLayout(Fonts.menuItem, "Rules");
		rulesSelectedGL = new GlyphLayout(Fonts.menuItemSelected, "[Rules]");
		playGL = new GlyphLayout(Fonts.menuItem, "Play");
		playSelectedGL = new GlyphLayout(Fonts.menuItemSelected, "[Play]");
		quitGL = new GlyphLayout(Fonts.menuItem, "Quit");
		quitSelectedGL = new GlyphLayout(Fonts.menuItemSelected, "[Quit]");
		creditsGL = new GlyphLayout(Fonts.menuItem, "Credits");
		creditsSelectedGL = new GlyphLayout(Fonts.menuItemSelected, "[Credits]");
		eggsGL = new GlyphLayout[5];
		eggsSelectedGL = new GlyphLayout[5];
		// Builds the labels "Eggs: 1" to "Eggs: 5" and selected labels such as "[<] Eggs: 3 [>]".
		for (int i = 0; i < 5; i++){
			eggsGL[i] = new GlyphLayout(Fonts.menuItem, "Eggs: " + (i+1));
			eggsSelectedGL[i] = new GlyphLayout(Fonts.menuItemSelected, "[<] Eggs: " + (i+1) + " [>]");
		}
	}
	
	private void calculateMenuLocations(){
		// Initialize positions
		eggsPosition = new Vector2[5];			
		eggsSelectedPosition = new Vector2[5];
		for (int i = 0; i < 5; i++){
			// Centres each label on x=400, half the world width; a layout 120 wide starts at
			// x=340. The rows sit 50 units apart, from 300 down to 100, in menu order.
			eggsPosition[i] = new Vector2(400 - eggsGL[i].width/2, 300);
			eggsSelectedPosition[i] = new Vector2(400 - eggsSelectedGL[i].width/2, 300);
		}		
		playPosition = new Vector2(400 - playGL.width/2, 250);
		playSelectedPosition = new Vector2(400 - playSelectedGL.width/2, 250);
		rulesPosition = new Vector2(400 - rulesGL.width/2, 200);
		rulesSelectedPosition = new Vector2(400 - rulesSelectedGL.width/2, 200);
		creditsPosition = new Vector2(400 - creditsGL.width/2, 150);
		creditsSelectedPosition = new Vector2(400 - creditsSelectedGL.width/2, 150);
		quitPosition = new Vector2(400 - quitGL.width/2, 100);
		quitSelectedPosition = new Vector2(400 - quitSelectedGL.width/2, 100);
	}
	
	@Override
	public void show() {
		// Only from this point on does keyDown receive key events.
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {		
		// Sets the GL viewport to the fitted area before anything is cleared or drawn.
		viewport.apply();
		
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(viewport.getCamera().combined);
		batch.begin();
		// Draws the background first, at its own pixel size from the origin, so the text and the
		// title land on top of it.
		batch.draw(Graphics.bg1, 0, 0);  
		
		// Exactly one entry uses the selected font and its bracketed layout; the other four use
		// the plain font. The default branch covers QUIT.
		switch(selectedOption){
		case EGGS:
			Fonts.menuItemSelected.draw(batch, eggsSelectedGL[selectedEggs-1], eggsSelectedPosition[selectedEggs-1].x, eggsSelectedPosition[selectedEggs-1].y);	
			Fonts.menuItem.draw(batch, playGL, playPosition.x, playPosition.y);
			Fonts.menuItem.draw(batch, rulesGL, rulesPosition.x, rulesPosition.y);
			Fonts.menuItem.draw(batch, creditsGL, creditsPosition.x, creditsPosition.y);
			Fonts.menuItem.draw(batch, quitGL, quitPosition.x, quitPosition.y);
			break;
		case START:
			Fonts.menuItemSelected.draw(batch, playSelectedGL, playSelectedPosition.x, playSelectedPosition.y);
			Fonts.menuItem.draw(batch, eggsGL[selectedEggs-1], eggsPosition[selectedEggs-1].x, eggsPosition[selectedEggs-1].y);	
			Fonts.menuItem.draw(batch, rulesGL, rulesPosition.x, rulesPosition.y);
			Fonts.menuItem.draw(batch, creditsGL, creditsPosition.x, creditsPosition.y);
			Fonts.menuItem.draw(batch, quitGL, quitPosition.x, quitPosition.y);
			break;
		case RULES:
			Fonts.menuItemSelected.draw(batch, rulesSelectedGL, rulesSelectedPosition.x, rulesSelectedPosition.y);
			Fonts.menuItem.draw(batch, eggsGL[selectedEggs-1], eggsPosition[selectedEggs-1].x, eggsPosition[selectedEggs-1].y);	
			Fonts.menuItem.draw(batch, playGL, playPosition.x, playPosition.y);
			Fonts.menuItem.draw(batch, creditsGL, creditsPosition.x, creditsPosition.y);
			Fonts.menuItem.draw(batch, quitGL, quitPosition.x, quitPosition.y);
			break;
		case CREDITS:
			Fonts.menuItemSelected.draw(batch, creditsSelectedGL, creditsSelectedPosition.x, creditsSelectedPosition.y);
			Fonts.menuItem.draw(batch, eggsGL[selectedEggs-1], eggsPosition[selectedEggs-1].x, eggsPosition[selectedEggs-1].y);	
			Fonts.menuItem.draw(batch, playGL, playPosition.x, playPosition.y);
			Fonts.menuItem.draw(batch, rulesGL, rulesPosition.x, rulesPosition.y);
			Fonts.menuItem.draw(batch, quitGL, quitPosition.x, quitPosition.y);
			break;
		default:
			Fonts.menuItemSelected.draw(batch, quitSelectedGL, quitSelectedPosition.x, quitSelectedPosition.y);
			Fonts.menuItem.draw(batch, eggsGL[selectedEggs-1], eggsPosition[selectedEggs-1].x, eggsPosition[selectedEggs-1].y);	
			Fonts.menuItem.draw(batch, playGL, playPosition.x, playPosition.y);
			Fonts.menuItem.draw(batch, rulesGL, rulesPosition.x, rulesPosition.y);
			Fonts.menuItem.draw(batch, creditsGL, creditsPosition.x, creditsPosition.y);
			break;
		}
		
		// Centres the title horizontally with its bottom edge at y=300. It is drawn last, so it
		// lies over everything drawn before it.
		batch.draw(Graphics.title, 400 - (Graphics.title.getWidth()/2), 300);
		batch.end();
	}
	
	/**
	 * Acts only while the EGGS row is selected. At the maximum, neither the sound nor the change
	 * happens.
	 */
	public void onRightArrowPress(){
		if (selectedOption.equals(MainMenuOption.EGGS)){
			if (selectedEggs < maxEggs){
				Sounds.menuSelected.play(0.55f);
				selectedEggs++;
			}
		}
	}
	
	public void onLeftArrowPress(){
		if (selectedOption.equals(MainMenuOption.EGGS)){
			if (selectedEggs > minEggs){
				Sounds.menuSelected.play(0.55f);
				selectedEggs--;
			}				
		}
	}
	
	/**
	 * Moves up with wrap-around, so pressing up on EGGS selects QUIT. The change sound plays on
	 * every press.
	 */
	public void onUpArrowPress(){
		selectedOption = selectedOption.getPrevious();
		Sounds.menuChange.play(0.40f);
	}
	
	public void onDownArrowPress(){
		selectedOption = selectedOption.getNext();
		Sounds.menuChange.play(0.40f);
	}
	
	/**
	 * EGGS has no case here, so pressing Enter on that row does nothing. Each other option calls
	 * the game first and then plays the confirmation sound.
	 */
	public void onEnterPress(){
		switch(selectedOption){
		case START:
			game.goToGame(selectedEggs);
			Sounds.menuSelected.play(0.55f);
			break;
		case RULES:
			game.goToRules();
			Sounds.menuSelected.play(0.55f);
			break;
		case CREDITS:
			game.goToCredits();
			Sounds.menuSelected.play(0.55f);
			break;
		case QUIT:
			game.quit();
			Sounds.menuSelected.play(0.55f);
			break;
		}
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera, so the world's origin sits at the bottom-left of the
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
		// Only the batch is owned by this screen. Textures, fonts and sounds are shared statics,
		// freed by their own clear methods.
		batch.dispose();
	}
	
	  @Override
	    public boolean keyDown (int keycode) {
	        switch (keycode) {
	        case com.badlogic.gdx.Input.Keys.UP:
	        	onUpArrowPress();
	        	break;
	        case com.badlogic.gdx.Input.Keys.DOWN:
	        	onDownArrowPress();
	        	break;	
	        case com.badlogic.gdx.Input.Keys.RIGHT:
	        	onRightArrowPress();
	            break;
	        case com.badlogic.gdx.Input.Keys.LEFT:
	        	onLeftArrowPress();
	            break;
	        case com.badlogic.gdx.Input.Keys.ENTER:
	        	onEnterPress();
	            break;
	        }
	        // Returns true for every key, even unhandled ones, so each key press is reported as
	        // consumed.
	        return true;
	    }
	  
}
