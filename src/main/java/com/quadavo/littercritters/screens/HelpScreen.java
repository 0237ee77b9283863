/*
 * Each frame draws the instructions texture stretched over the window, then the quick help stage
 * on top. That stage is also the screen's only input processor, and closing it puts up a new
 * LevelSelectScreen for the same game. The stage is rebuilt on every show and resize, so its
 * layout follows the current window size. Hiding the screen disposes both the stage and the sprite
 * batch.
 */
package com.quadavo.littercritters.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quadavo.littercritters.CrittersGame;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.screens.stage.QuickHelpStage;

/**
 * Shows the instructions picture; its ok button returns to the main menu.
 */
public class HelpScreen extends GameNavScreen {
	private SpriteBatch batch;
	private QuickHelpStage quickHelpStage;

	public HelpScreen(CrittersGame game) {
		super(game);
		reloadAssets = false;
		batch = new SpriteBatch();
		quickHelpStage = new QuickHelpStage() {
			@Override
			public void onClosed() {
				HelpScreen.this.game.setScreen(new LevelSelectScreen(HelpScreen.this.game));
			}
		};
	}

	@Override
	protected Texture getBackgroundImage() {
		return Assets.instance.assetBackgroundTexture.instructions;
	}

	@Override
	public void render (float deltaTime) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		// Drawn at the window's current width and height rather than the texture's own size, so
		// the picture fills the window whatever its proportions.
		batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();

		quickHelpStage.act(deltaTime);
		quickHelpStage.draw();
	}

	@Override public void resize (int width, int height) {
		quickHelpStage.build();
	}

	@Override public void show () {
		quickHelpStage.build();
	}

	@Override public void hide () {
		quickHelpStage.dispose();
		batch.dispose();
	}

	@Override public void pause () {
	}

	@Override public InputProcessor getInputProcessor() {
		return quickHelpStage;
	}
}
