/*
 * Starts the game in a desktop window through the LWJGL 3 backend, titled Epic Egg Smash and sized
 * 800 by 600 in windowed mode.
 */
package com.jaldato.epiceggsmash.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jaldato.epiceggsmash.EpicEggSmash;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Epic Egg Smash");
		config.setWindowedMode(800, 600);
		new Lwjgl3Application(new EpicEggSmash(), config);
	}
}
