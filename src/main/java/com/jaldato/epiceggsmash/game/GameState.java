/*
 * Phases of a match, switched by GameScreen's render and key handlers.
 */
package com.jaldato.epiceggsmash.game;

public enum GameState {

    READY, PAUSED,COUNTDOWN, FIGHT_ON,
    OUTCOME, INTRO, FINAL

}
