/*
 * Shows the end-of-round score and, after five seconds of rendering, shows an ad and reveals the
 * stage's buttons. The constructor records the round's score in the current game mode, flagging a
 * new best when updateScore returns true, before show builds the stage. Continue disposes Global,
 * drops the cached game screen and returns to the main menu. Replay requests an ad, resets Global
 * without marking a new game, and restarts the existing GameScreen.
 */
package com.quadavo.littercritters.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quadavo.littercritters.CrittersGame;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.game.level.DifficultyType;
import com.quadavo.littercritters.game.level.LevelConfig;
import com.quadavo.littercritters.screens.stage.GameEndStage;

/**
 * simple screen showing your score and replay buttons
 */
public class GameEndScreen extends GameNavScreen {
	DifficultyType difficultyType;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	GameEndStage gameEndStage;
	float timer;
	boolean adLoaded;

	public GameEndScreen(CrittersGame game) {
		super(game);
		reloadAssets = false;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch = new SpriteBatch();

		gameEndStage = new GameEndStage() {
			@Override
			public void onContinue() {
				onContinueClicked();
			}

			@Override
			public void onReplay() {
				loadAd();
				onReplayClicked();
			}
		};

		timer = 0;
		adLoaded = false;

		preLoad();
	}


	@Override
	protected Texture getBackgroundImage() {
		return Assets.instance.assetBackgroundTexture.dumpster;
	}

	private void loadAd() {
		game.loadAd();
	}

	private void preLoad() {
		// The float score is truncated to int before it is recorded; a true result sets isNewScore
		// on the stage.
		if(Global.gameMode.updateScore((int)Global.score)) {
			gameEndStage.isNewScore = true;
		}
		gameEndStage.best = Global.gameMode.getScore();
	}

	@Override
	public void render (float deltaTime) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();

		gameEndStage.act(deltaTime);
		gameEndStage.draw();

		// adLoaded acts as a one-shot latch, so showAd and showButtons run only on the first frame
		// where the summed time reaches 5 seconds; at 60 fps that is about frame 300.
		if(!adLoaded) {
			timer += deltaTime;

			if(timer >= 5) {
				adLoaded = true;
				game.showAd();
				gameEndStage.showButtons();
			}

		}
	}

	@Override public void resize (int width, int height) {
		gameEndStage.build();
	}

	@Override public void show () {
		Gdx.input.setCatchBackKey(true);
		gameEndStage.build();
	}

	@Override public void hide () {
		gameEndStage.dispose();
		batch.dispose();
	}

	@Override public void pause () {
	}

	@Override public InputProcessor getInputProcessor() {
		return gameEndStage;
	}

	private void onContinueClicked() {
		Global.dispose();
		if(game.gameScreen != null) {
			game.gameScreen = null;
		}

		game.setScreen(new LevelSelectScreen(game), null);
	}

	private void onReplayClicked() {
		// isNewGame is cleared before Global.init so the reset sees a replay, and restart is then
		// called on the same GameScreen instance, so game.gameScreen must still be set from the
		// round that just ended.
		Global.isNewGame = false;
		Global.init();
		game.setScreen(game.gameScreen, null);


		game.gameScreen.restart();
	}

	protected void updateUserScore(LevelConfig config, int score) {

	}
}
