/*
 * Keeps every game texture in static fields so that any screen can draw them without owning them.
 * init queues the button, egg, shell, background and title images on one AssetManager and blocks
 * until they are loaded. It then copies each texture into its field and gives it linear filtering.
 * The fields stay null until init runs. clear disposes the manager, which releases the textures it
 * loaded, so no field should be drawn after clear.
 */
package com.jaldato.epiceggsmash.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class Graphics {
	/**
	 * Each letter key has three button states: Active comes from the Green image, Inactive from
	 * the Grey image and Wrong from the Red image.
	 */
	public static Texture buttonQActive, buttonQInactive, buttonQWrong;
	public static Texture buttonWActive, buttonWInactive, buttonWWrong;
	public static Texture buttonOActive, buttonOInactive, buttonOWrong;
	public static Texture buttonPActive, buttonPInactive, buttonPWrong;
	
	/**
	 * Right eggs come from the jajo1 files and left eggs from the jajo2 files; the small versions
	 * are the images with the v suffix.
	 */
	public static Texture bigRightEgg, smallRightEgg, smallRightEggBroken;
	/**
	 * Ten shell frames. Index i holds jajo1_(i+1), so index 0 is jajo1_1.png and index 9 is
	 * jajo1_10.png.
	 */
	public static Texture[] rightEggShells = new Texture[10];
		
	public static Texture bigLeftEgg, smallLeftEgg, smallLeftEggBroken;
	/**
	 * Ten shell frames from the jajo2 files, numbered the same way as rightEggShells.
	 */
	public static Texture[] leftEggShells = new Texture[10];
	
	public static Texture bg1;
	public static Texture title;
	
	/**
	 * Owns every texture below; it is created in init and disposed in clear.
	 */
	private static AssetManager manager;
	
	/**
	 * Loads and filters every texture in one blocking call. Textures need the GL context, so call
	 * this on the render thread before any screen draws.
	 */
	public static void init(){
		manager = new AssetManager();
		
		manager.load("literaQGreen.png", Texture.class);
		manager.load("literaQGrey.png", Texture.class);
		manager.load("literaQRed.png", Texture.class);
		manager.load("literaWGreen.png", Texture.class);
		manager.load("literaWGrey.png", Texture.class);
		manager.load("literaWRed.png", Texture.class);
		manager.load("literaPGreen.png", Texture.class);
		manager.load("literaPGrey.png", Texture.class);
		manager.load("literaPRed.png", Texture.class);
		manager.load("literaOGreen.png", Texture.class);
		manager.load("literaOGrey.png", Texture.class);
		manager.load("literaORed.png", Texture.class);
		
		manager.load("jaja/jajo1v.png", Texture.class);
		manager.load("jaja/jajo1vbroken.png", Texture.class);
		manager.load("jaja/jajo1.png", Texture.class);
		manager.load("jaja/jajo2v.png", Texture.class);
		manager.load("jaja/jajo2vbroken.png", Texture.class);
		manager.load("jaja/jajo2.png", Texture.class);
		
		manager.load("tloFinal.jpg", Texture.class);
		manager.load("title.png", Texture.class);
		
		// The 1-based file suffix here must match the one in the get loop further down, or get
		// would ask for a name that was never queued.
		for (int i=0; i<10; i++){
			manager.load("jaja/jajo1_" + (i+1) + ".png", Texture.class);
			manager.load("jaja/jajo2_" + (i+1) + ".png", Texture.class);
		}
		
		// Blocks until every queued file is loaded; the get calls below depend on that.
		manager.finishLoading();
		
		buttonQActive = manager.get("literaQGreen.png", Texture.class);
		// Linear min and mag filtering smooths the image when the viewport scales it, instead of
		// showing blocky pixels.
		buttonQActive.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		buttonQInactive = manager.get("literaQGrey.png", Texture.class);
		buttonQInactive.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		buttonQWrong = manager.get("literaQRed.png", Texture.class);
		buttonQWrong.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		buttonWActive = manager.get("literaWGreen.png", Texture.class);
		buttonWActive.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		buttonWInactive = manager.get("literaWGrey.png", Texture.class);
		buttonWInactive.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		buttonWWrong = manager.get("literaWRed.png", Texture.class);
		buttonWWrong.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		buttonOActive = manager.get("literaOGreen.png", Texture.class);
		buttonOActive.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		buttonOInactive = manager.get("literaOGrey.png", Texture.class);
		buttonOInactive.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		buttonOWrong = manager.get("literaORed.png", Texture.class);
		buttonOWrong.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		buttonPActive = manager.get("literaPGreen.png", Texture.class);
		buttonPActive.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		buttonPInactive = manager.get("literaPGrey.png", Texture.class);
		buttonPInactive.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		buttonPWrong = manager.get("literaPRed.png", Texture.class);
		buttonPWrong.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		smallRightEgg = manager.get("jaja/jajo1v.png", Texture.class);
		smallRightEgg.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		smallLeftEgg = manager.get("jaja/jajo2v.png", Texture.class);
		smallLeftEgg.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		smallRightEggBroken = manager.get("jaja/jajo1vbroken.png", Texture.class);
		smallRightEggBroken.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		smallLeftEggBroken = manager.get("jaja/jajo2vbroken.png", Texture.class);
		smallLeftEggBroken.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		bigRightEgg = manager.get("jaja/jajo1.png", Texture.class);
		bigRightEgg.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		bigLeftEgg = manager.get("jaja/jajo2.png", Texture.class);
		bigLeftEgg.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		for (int i=0; i<10; i++){
			rightEggShells[i] = manager.get("jaja/jajo1_" + (i+1) + ".png", Texture.class);
			rightEggShells[i].setFilter(TextureFilter.Linear,TextureFilter.Linear);
			leftEggShells[i] = manager.get("jaja/jajo2_" + (i+1) + ".png", Texture.class);
			leftEggShells[i].setFilter(TextureFilter.Linear,TextureFilter.Linear);
		}
		
		bg1 = manager.get("tloFinal.jpg", Texture.class);
		bg1.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		title = manager.get("title.png", Texture.class);
		title.setFilter(TextureFilter.Linear,TextureFilter.Linear);
	}
	
	/**
	 * Calling this before init throws a NullPointerException, because manager is still null.
	 */
	public static void clear(){
		manager.dispose();
	}
}
