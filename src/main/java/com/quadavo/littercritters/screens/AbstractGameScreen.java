/*
 * Base class for the game's screens: it keeps the game reference, and on resume it rebuilds the
 * shared asset set with a fresh AssetManager unless a subclass has cleared reloadAssets.
 */
package com.quadavo.littercritters.screens;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.quadavo.littercritters.CrittersGame;
import com.quadavo.littercritters.game.Assets;

public abstract class AbstractGameScreen implements Screen {
	protected CrittersGame game;
	/**
	 * Defaults to true; the menu screens here set it to false in their constructors, so resuming
	 * them leaves the loaded assets alone.
	 */
	protected boolean reloadAssets = true;
	public AbstractGameScreen (CrittersGame game) {
		this.game = game;
	}

	public abstract void render (float deltaTime);
	public abstract void resize (int width, int height);
	public abstract void show ();
	public abstract void hide ();
	public abstract void pause ();

	@Override public void resume () {
		if(reloadAssets)
			Assets.instance.init(new AssetManager());
	}

	/**
	 * Returns the processor that should receive this screen's input, which is a stage or a
	 * multiplexer depending on the subclass.
	 */
	public abstract  InputProcessor getInputProcessor();
}
