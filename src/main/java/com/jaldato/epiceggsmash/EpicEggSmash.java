/*
 * Serves as the libGDX entry point. It loads the static asset holders, builds one instance of each
 * screen, and switches among them through the goTo methods, so screens are reused rather than
 * rebuilt. On shutdown it disposes the screens first and then clears the asset holders, the
 * reverse of setup.
 */
package com.jaldato.epiceggsmash;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.jaldato.epiceggsmash.credits.CreditsScreen;
import com.jaldato.epiceggsmash.game.Animations;
import com.jaldato.epiceggsmash.game.GameScreen;
import com.jaldato.epiceggsmash.game.Graphics;
import com.jaldato.epiceggsmash.game.Particles;
import com.jaldato.epiceggsmash.game.Sounds;
import com.jaldato.epiceggsmash.global.Fonts;
import com.jaldato.epiceggsmash.mainMenu.MainMenuScreen;
import com.jaldato.epiceggsmash.rules.RulesScreen;

public class EpicEggSmash extends Game {

    MainMenuScreen mainMenuScreen;
    RulesScreen rulesScreen;
    CreditsScreen creditsScreen;
    GameScreen gameScreen;

    @Override
    public void create() {

        // Assets are loaded before any screen is constructed. Egg's static fields read
        // Graphics.bigRightEgg while the Egg class initializes.
        Fonts.init();
        Graphics.init();
        Animations.init();
        Sounds.init();
        Particles.init();

        mainMenuScreen = new MainMenuScreen(this);
        rulesScreen = new RulesScreen(this);
        creditsScreen = new CreditsScreen(this);
        gameScreen = new GameScreen(this);
        setScreen(mainMenuScreen);
    }

    public void goToMainMenu() {
        setScreen(mainMenuScreen);
    }

    public void goToRules() {
        setScreen(rulesScreen);
    }

    public void goToCredits() {
        setScreen(creditsScreen);
    }

    /**
     * The game screen is initialized with the chosen egg count before setScreen makes it current.
     */
    public void goToGame(int selectedEggs) {
        gameScreen.init(selectedEggs);
        setScreen(gameScreen);
    }

    /**
     * Gdx.app.exit only asks libGDX to end. The framework then runs its shutdown lifecycle, which
     * reaches dispose below.
     */
    public void quit() {
        Gdx.app.exit();
    }

    @Override
    public void dispose() {
        mainMenuScreen.dispose();
        rulesScreen.dispose();
        creditsScreen.dispose();
        gameScreen.dispose();
        Fonts.clear();
        Graphics.clear();
        Animations.clear();
        Sounds.clear();
        Particles.clear();
    }
}
