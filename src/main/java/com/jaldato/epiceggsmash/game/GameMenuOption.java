/*
 * Lists the three in-game menu choices and cycles through them. getNext runs RESTART_ROUND,
 * RESTART_GAME, QUIT and wraps back to the start, and getPrevious walks the same ring backwards.
 * The trailing return QUIT statements are never reached, since every constant has a case.
 */
package com.jaldato.epiceggsmash.game;

public enum GameMenuOption {
    RESTART_ROUND, RESTART_GAME, QUIT;

    public GameMenuOption getNext() {
        switch (this) {
            case RESTART_ROUND: return RESTART_GAME;
            case RESTART_GAME: return QUIT;
            case QUIT: return RESTART_ROUND;
        }
        return QUIT;
    }

    public GameMenuOption getPrevious() {
        switch (this) {
            case RESTART_ROUND: return QUIT;
            case RESTART_GAME: return RESTART_ROUND;
            case QUIT: return RESTART_GAME;
        }
        return QUIT;
    }
}
