/*
 * Each frame clears to black and, until loading is done, steps the shared asset manager once. The
 * first step that reports everything loaded sets the flag and calls the subclass hook, so later
 * frames skip the manager entirely. The screen takes no input, and its other lifecycle methods do
 * nothing.
 */
package com.quadavo.littercritters.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.quadavo.littercritters.CrittersGame;
import com.quadavo.littercritters.game.Assets;

/**
 * Drives the asset manager until everything queued has loaded, then calls onLoadComplete once.
 */
public abstract class SplashScreen extends AbstractGameScreen {
	private boolean loaded = false;

	public SplashScreen (CrittersGame game) {
		super(game);
	}

	public abstract void onLoadComplete ();

	@Override
	public void render (float deltaTime) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (!loaded && Assets.instance.assetManager.update()) {
			loaded = true;
			onLoadComplete();
		}
	}

	@Override public void resize (int width, int height) {
	}

	@Override public void show () {
	}

	@Override public void hide () {
	}

	@Override public void pause () {
	}

	@Override public InputProcessor getInputProcessor() {
		return null;
	}

	@Override
	public void dispose () {
	}
}
