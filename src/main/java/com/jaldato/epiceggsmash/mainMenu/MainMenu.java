/*
 * Sets the virtual world size that the menu's FitViewport uses, 800 by 600.
 */
package com.jaldato.epiceggsmash.mainMenu;

public class MainMenu {
	public static final int WIDTH = 800;
	public static final int HEIGHT = 600;
}
