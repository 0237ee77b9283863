package com.quadavo.littercritters.screens;

import com.badlogic.gdx.graphics.Texture;
import com.quadavo.littercritters.CrittersGame;

/**
 * Base of the menu screens. The background is picked when the screen is built, since not every
 * subclass calls init.
 */
public abstract class GameNavScreen extends AbstractGameScreen {
	protected Texture background;

	public GameNavScreen (CrittersGame game) {
		super(game);
		background = getBackgroundImage();
	}

	protected void init () {
	}

	protected Texture getBackgroundImage () {
		return null;
	}

	@Override
	public void dispose () {
	}
}
