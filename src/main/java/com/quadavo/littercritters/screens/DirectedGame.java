package com.quadavo.littercritters.screens;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.quadavo.littercritters.screens.transitions.ScreenTransition;

/**
 * Holds the current screen and hands it the render, resize, pause and resume calls.
 */
public abstract class DirectedGame implements ApplicationListener {
	private AbstractGameScreen currScreen;

	public void setScreen (AbstractGameScreen screen) {
		setScreen(screen, null);
	}

	/**
	 * No transition is drawn: the new screen replaces the current one at once. It is shown and
	 * sized first, then it takes the input.
	 */
	public void setScreen (AbstractGameScreen screen, ScreenTransition screenTransition) {
		if (currScreen != null) currScreen.hide();
		currScreen = screen;
		currScreen.show();
		currScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.input.setInputProcessor(currScreen.getInputProcessor());
	}

	@Override
	public void render () {
		if (currScreen != null) currScreen.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize (int width, int height) {
		if (currScreen != null) currScreen.resize(width, height);
	}

	@Override
	public void pause () {
		if (currScreen != null) currScreen.pause();
	}

	@Override
	public void resume () {
		if (currScreen != null) currScreen.resume();
	}
}
