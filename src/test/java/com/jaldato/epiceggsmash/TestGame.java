/*
 * Builds a working game for tests by filling the static Gdx fields before create() runs. It then
 * offers three drivers: press for keys, render for time and field for private state. Because the
 * Gdx fields are static, each start() replaces the devices set by the one before.
 */
package com.jaldato.epiceggsmash;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessNativesLoader;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import org.mockito.stubbing.Answer;

/**
 * Runs the real game without a display: headless files and natives, with the graphics device,
 * the audio device and Gdx.app stood in by mocks.
 */
final class TestGame {

	static EpicEggSmash start() {
		HeadlessNativesLoader.load();
		Gdx.files = new HeadlessFiles();
		Gdx.graphics = new MockGraphics();
		// Keeps the processor that a screen registers in show(), so press reaches whichever screen
		// is shown.
		Gdx.input = new MockInput() {
			private InputProcessor processor;

			@Override
			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		Gdx.app = mock(Application.class);
		Gdx.audio = mock(Audio.class);
		// thenAnswer makes a new mock for each loaded sound or music, so tests can verify each one
		// separately.
		when(Gdx.audio.newSound(any())).thenAnswer(invocation -> mock(Sound.class));
		when(Gdx.audio.newMusic(any())).thenAnswer(invocation -> mock(Music.class));

		GL20 gl = mock(GL20.class);
		// Non-zero handles, together with the success status written below, let shaders compile
		// and link against the mocked GL.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 into slot 0 of the status buffer, which is the third argument, only for compile
		// and link status queries.
		Answer<Void> success = invocation -> {
			int pname = invocation.getArgument(1);
			if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS) {
				invocation.<IntBuffer>getArgument(2).put(0, 1);
			}
			return null;
		};
		doAnswer(success).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(success).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;

		EpicEggSmash game = new EpicEggSmash();
		game.create();
		return game;
	}

	/** Presses and releases a key on whatever the shown screen made the input processor. */
	static void press(int... keycodes) {
		// The processor is fetched again for keyUp, so if keyDown changed it, the release goes to
		// the new one.
		for (int keycode : keycodes) {
			Gdx.input.getInputProcessor().keyDown(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
		}
	}

	/** Renders the shown screen at 60 frames a second. */
	static void render(EpicEggSmash game, float seconds) {
		// Time is rounded to whole frames, so 3.6 s makes 216 steps of 1/60 s.
		for (int i = 0; i < Math.round(seconds * 60); i++) {
			game.getScreen().render(1 / 60f);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			// Finds only fields declared on the object's own class. A missing name fails the test
			// with an AssertionError.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
