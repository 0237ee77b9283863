/*
 * Shows a difficulty picker over the dumpster background and, once a mode is chosen, either starts
 * the game at once or first shows a quick-help stage when the mode reports that the player has not
 * passed the instructions. The state field decides which background is drawn, which stage acts and
 * draws, and which stage getInputProcessor returns. Starting a game runs preLoad to reset Global
 * and build its cameras and managers, preloads the dump, then asks the game for a new GameScreen,
 * gives it the dump and switches to it.
 */
package com.quadavo.littercritters.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quadavo.littercritters.CrittersGame;
import com.quadavo.littercritters.dump.Dump;
import com.quadavo.littercritters.dump.DumpsterDump;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.game.WorldRenderer;
import com.quadavo.littercritters.game.mode.GameMode;
import com.quadavo.littercritters.indicator.IndicatorManager;
import com.quadavo.littercritters.particlefx.ParticleManager;
import com.quadavo.littercritters.screens.stage.DifficultySelectStage;
import com.quadavo.littercritters.screens.stage.QuickHelpStage;
import com.quadavo.littercritters.ui.UIManager;
import com.quadavo.littercritters.util.Constants;

/**
 * screen to select the game difficulty
 */
public class DifficultySelectScreen extends GameNavScreen {
	DifficultySelectStage difficultySelectStage;
	QuickHelpStage quickHelpStage;
	private Dump dump;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private State state;

	public DifficultySelectScreen(CrittersGame game) {
		super(game);
		reloadAssets = false;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch = new SpriteBatch();
		state = State.SELECTION;
		init();
	}

	/**
	 * Both stages are created here, whatever the state, so that resize, show and hide can build or
	 * dispose either one.
	 */
	protected  void init() {
		super.init();
		difficultySelectStage = new DifficultySelectStage() {
			@Override
			public void onDifficultySelected(GameMode gameMode) {
				// Stored in Global because startLoading and the game screen read the mode from
				// there, not from this screen.
				Global.gameMode = gameMode;


				if(Global.gameMode.userPassedInstructions()) {
					startLoading();
				}
				else {
					state = State.HELP;
					// Input is switched by hand, because show only ever routes input to the
					// difficulty stage.
					Gdx.input.setInputProcessor(quickHelpStage);
				}
			}

			@Override
			public void goBack() {
				game.setScreen(new LevelSelectScreen(game));
			}
		};

		quickHelpStage = new QuickHelpStage() {
			@Override
			public void onClosed() {
				startLoading();
			}
		};

		// This single dump instance is later given to both the game screen and the game mode, so
		// they share it.
		dump = new DumpsterDump();

	}

	@Override
	public void render (float deltaTime) {

		Texture background;

		if(state == State.SELECTION) {
			background = Assets.instance.assetBackgroundTexture.dumpster;
		}
		else {
			background = Assets.instance.assetBackgroundTexture.instructions;
		}

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();

		if(state == State.SELECTION) {
			difficultySelectStage.act(deltaTime);
			difficultySelectStage.draw();
		}
		else {
			quickHelpStage.act(deltaTime);
			quickHelpStage.draw();
		}
	}

	/**
	 * Both stages are rebuilt, since a state change can make either one visible without another
	 * resize.
	 */
	@Override public void resize (int width, int height) {
		difficultySelectStage.build();
		quickHelpStage.build();
	}

	@Override public void show () {
		Gdx.input.setInputProcessor(difficultySelectStage);
		Gdx.input.setCatchBackKey(true);
		difficultySelectStage.build();
		quickHelpStage.build();
	}

	@Override public void hide () {
		difficultySelectStage.dispose();
		quickHelpStage.dispose();
		batch.dispose();
	}

	@Override public void pause () {
	}

	@Override public InputProcessor getInputProcessor() {
		return state == State.SELECTION ?  difficultySelectStage : quickHelpStage;
	}

	enum State {SELECTION, HELP}
	/**
	 * Global.init runs first so that the cameras and managers assigned afterwards are not wiped by
	 * the reset.
	 */
	private void preLoad() {
		Global.init();

		// Prepare the world camera
		Global.worldCamera = new OrthographicCamera(Constants.VIEWPORT_WIDTH, Constants.VIEWPORT_HEIGHT);
		Global.worldCamera.position.set(0, 0, 0);
		Global.worldCamera.update();

		// Prepare the GUI camera
		Global.GUIcamera = new OrthographicCamera(
				Constants.VIEWPORT_GUI_WIDTH, Constants.VIEWPORT_GUI_HEIGHT);
		Global.GUIcamera.position.set(0, 0, 0);
		Global.GUIcamera.setToOrtho(true); // flip y-axis
		Global.GUIcamera.update();

		Global.particleManager = new ParticleManager();
		Global.barrierManager = new IndicatorManager();
		Global.uiManager = new UIManager();
		Global.worldRenderer = new WorldRenderer();
	}

	/**
	 * The order matters: Global has to hold its managers and the dump has to be set on the new
	 * GameScreen before it is shown, because its show builds a WorldController from that dump and
	 * starts Global.uiManager.
	 */
	private void startLoading() {
		preLoad();
		game.forceLoadAd();
		dump.preLoad();
		game.getNewGameScreen();
		game.gameScreen.setDump(dump);
		Global.gameMode.setDump(dump);
		game.setScreen(game.gameScreen, null);
	}
}
