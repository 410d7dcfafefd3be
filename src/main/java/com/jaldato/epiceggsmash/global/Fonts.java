/*
 * Turns one TrueType font into four bitmap fonts. It reuses a single parameter object and changes
 * only the colour and size between generateFont calls. clear disposes the four fonts first and the
 * generator last.
 */
package com.jaldato.epiceggsmash.global;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

public class Fonts {
	
	private static FreeTypeFontGenerator generator;
	public static BitmapFont menuItem, menuItemSelected, bigFont, smallFont;
	
	public static void init(){
		
		generator = new FreeTypeFontGenerator(Gdx.files.internal("RockoFLF-Bold.ttf"));
		FreeTypeFontParameter params = new FreeTypeFontParameter();
		
		params.color = Color.NAVY;
		params.minFilter = TextureFilter.Linear;
		params.magFilter = TextureFilter.Linear;
		params.size = 35;
		menuItem = generator.generateFont(params);
		
		// The size stays 35 and the filters stay linear; only the colour changes. This gives
		// selected menu items the same size as unselected ones.
		params.color = Color.BLACK;
		menuItemSelected = generator.generateFont(params);
		
		params.color = Color.FIREBRICK;
		params.size = 70;
		bigFont = generator.generateFont(params);
		
		params.color = Color.NAVY;
		params.size = 25;
		smallFont = generator.generateFont(params);
	}
	
	public static void clear(){
		smallFont.dispose();
		bigFont.dispose();
		menuItem.dispose();
		menuItemSelected.dispose();
		generator.dispose();
	}
}
