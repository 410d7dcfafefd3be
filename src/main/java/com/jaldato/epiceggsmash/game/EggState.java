/*
 * Egg phases: NONE at rest or after winning, MOVING toward the centre, and EXPLODING after losing.
 */
package com.jaldato.epiceggsmash.game;

public enum  EggState {
    MOVING, EXPLODING, NONE
}
