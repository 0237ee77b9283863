/*
 * Runs a round. Each frame it switches to a GameEndScreen once the mode is complete or the game is
 * over; otherwise it advances the world controller unless paused, renders the world on a white
 * background unless aborted, and acts and draws the GameStage overlay. show builds a new
 * WorldController from the dump and an input multiplexer that routes input to the controller
 * first, then start adds the stage and starts the UI manager and the controller.
 */
package com.quadavo.littercritters.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.quadavo.littercritters.CrittersGame;
import com.quadavo.littercritters.dump.Dump;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.game.WorldController;
import com.quadavo.littercritters.screens.stage.GameStage;

/**
 * Core gameplay screen
 *
 */
public class GameScreen extends AbstractGameScreen {
	InputMultiplexer inputMultiplexer;
	GameStage stage;
	boolean minimized = false;
	float gameTime = 0;
	Dump dump;

	public GameScreen(CrittersGame game) {
		super(game);
	}

	protected void setDump(Dump dump) {
		this.dump = dump;
	}

	@Override
	public void render (float deltaTime) {

		// The end check comes before any update, so the end screen replaces this one on the frame
		// after the condition first holds.
		if(Global.gameMode.isComplete() ||  Global.gameOver()) {
			game.setScreen(new GameEndScreen(game), null);
		}
		else {
			if(!Global.isAborted()) {
				if(!Global.isPaused()) {
					// Do not update game world when paused.
					if(minimized) {
						// If a frame runs while minimized, the world steps by zero time and the UI
						// is not updated; the flag is then cleared, so the next frame advances
						// normally.
						Global.worldController.update(0);
						minimized = false;
					}
					else {
						Global.worldController.update(deltaTime);
						Global.worldController.updateUi(deltaTime);
					}

				}
				else {
					Global.worldController.updateUi(deltaTime);
				}
				// Sets the clear screen color to: White
				if(!minimized) {
					Gdx.gl.glClearColor(1, 1, 1, 1);
					// Clears the screen
					Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
					Global.worldRenderer.render(deltaTime);
				}
			}
			else {
				// quit switches screens, but the stage below still acts and draws for this one
				// frame.
				quit();
			}

			stage.act(deltaTime);
			stage.update();
			stage.draw();
		}
	}

	@Override public void resize (int width, int height) {
		Global.worldRenderer.resize(width, height);
		stage.rebuild();
	}

	/**
	 * Each show builds a new WorldController from the current dump, so setDump must be called
	 * first.
	 */
	@Override public void show () {
		Global.isNewGame = true;
		Global.worldController = new WorldController(game, dump);
		inputMultiplexer = new InputMultiplexer();
		// The controller is added before the stage, so the multiplexer offers each event to it
		// first and passes it on only when it is not handled.
		inputMultiplexer.addProcessor(Global.worldController);
		start();
	}


	public void start() {
		Gdx.input.setCatchBackKey(true);

		stage = new GameStage() {
			@Override protected void onQuit() {
				GameScreen.this.quit();
			}

			@Override
			public void onReplay() {
				// Same replay path as the end screen: the Global reset without a new-game flag,
				// then a restart of the shared GameScreen's world controller.
				Global.isNewGame = false;
				Global.init();
				game.setScreen(game.gameScreen, null);


				game.gameScreen.restart();
			}
		};

		stage.rebuild();
		inputMultiplexer.addProcessor(stage);

		Global.uiManager.start();
		Global.worldController.start();
	}

	protected void quit() {
		Global.dispose();
		game.setScreen(new LevelSelectScreen(game), null);
	}

	public void restart() {
		Global.worldController.restart();
	}

	@Override public void hide () {
		Gdx.input.setCatchBackKey(false);
	}

	/**
	 * Marks the screen minimized and pauses the UI manager; resume clears the flag and restarts
	 * the UI manager.
	 */
	@Override public void pause () {
		minimized = true;
		Global.uiManager.pause();
	}

	@Override
	public void resume() {
		minimized = false;
		super.resume();
		Global.uiManager.play();
	}

	@Override public InputProcessor getInputProcessor() {
		return inputMultiplexer;
	}

	@Override
	public void dispose() {
	}
}
