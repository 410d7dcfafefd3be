/*
 * Creates four particle effects from internal effect files and looks up their images in the
 * internal root directory. Both explosion effects load the same expl2 file, so the left and right
 * explosions can each run with their own state. init must run before anything reads the fields,
 * and clear disposes all four effects.
 */
package com.jaldato.epiceggsmash.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class Particles {
	
	public static ParticleEffect 
		purpleParticles,
		orangeParticles,
		explosionParticlesLeft,
		explosionParticlesRight;
	
	public static void init(){
		purpleParticles = new ParticleEffect();
		orangeParticles = new ParticleEffect();
		explosionParticlesLeft = new ParticleEffect();
		explosionParticlesRight = new ParticleEffect();
		
		orangeParticles.load(Gdx.files.internal("orange2"), Gdx.files.internal(""));
		purpleParticles.load(Gdx.files.internal("purple2"), Gdx.files.internal(""));
		explosionParticlesLeft.load(Gdx.files.internal("expl2"), Gdx.files.internal(""));
		explosionParticlesRight.load(Gdx.files.internal("expl2"), Gdx.files.internal(""));
	}
	
	public static void clear(){
		orangeParticles.dispose();
		purpleParticles.dispose();
		explosionParticlesLeft.dispose();
		explosionParticlesRight.dispose();
	}
}
