/*
 * Returns a vector whose x and y each fall in [-range/2, range/2), because Math.random gives [0,
 * 1). For example, a range of 10 gives components between -5 and 5.
 */
package com.jaldato.epiceggsmash.global;

import com.badlogic.gdx.math.Vector2;

public class Utils {
	
	public static Vector2 randomVector(float range){
		return new Vector2((float) (Math.random() - 0.5f) * range, (float) (Math.random() - 0.5f) * range);
	}
}
