package com.jaldato.epiceggsmash.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Static animations, created by init() and released by clear().
 */
public class Animations {

	public static Animation<TextureRegion> explosion;

	private static Texture explosionSheet;

	/**
	 * The sheet is one row of 192x192 frames. Egg draws a frame 32 px left of and 64 px below a
	 * 128 px egg, so the frame covers it.
	 */
	public static void init(){
		explosionSheet = new Texture(Gdx.files.internal("explosion.png"));
		explosionSheet.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		explosion = new Animation<TextureRegion>(0.05f, TextureRegion.split(explosionSheet, 192, 192)[0]);
	}

	public static void clear(){
		explosionSheet.dispose();
	}
}
