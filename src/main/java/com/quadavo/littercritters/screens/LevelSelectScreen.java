/*
 * Main menu. It draws the main-screen background with blending off, then a scene2d stage of
 * layered tables holding a signpost image, music and sound toggles, and play, rate, more-games and
 * help buttons. show creates a fresh Stage and routes input to it, calls init to build the
 * widgets, then lays them out, while resize only repeats the layout with the same widgets. Each
 * button plays the rust sound before it acts, and the audio toggles flip the stored preference and
 * then restyle themselves to the on or off style. Play leads to the difficulty screen.
 */
package com.quadavo.littercritters.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.littercritters.CrittersGame;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.util.AudioManager;
import com.quadavo.littercritters.util.GamePreferences;

/**
 * main menu
 */
public class LevelSelectScreen extends GameNavScreen {
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Stage stage;

	public Image signpost;
	private Button musicButton, soundButton;
	private Button playButton, helpButton, moregamesButton, rateButton;

	public LevelSelectScreen(CrittersGame game) {
		super(game);
		reloadAssets = false;
		// Only the camera and batch are made at construction; the widgets wait until show calls
		// init.
		preLoad();
	}

	/**
	 * The camera spans the window in pixels with y pointing up, so the background drawn at 0,0
	 * with the window's width and height fills the screen.
	 */
	protected void preLoad() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch = new SpriteBatch();
	}

	/**
	 * Creates the widgets and their listeners but does not place them; rebuildStage does the
	 * layout. Each style name passed to a Button must exist in the level-select skin.
	 */
	@Override
	protected  void init() {
		super.init();
		signpost = new Image(Assets.instance.levelSelectSkin.skin, "signpost");

		musicButton = new Button(Assets.instance.levelSelectSkin.skin, "menumusicon");
		musicButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.rust);
				// The preference is flipped before checkMusicState reads it, so the button shows
				// the new setting.
				GamePreferences.instance.toggleMusic();
				checkMusicState();
			}
		});

		soundButton = new Button(Assets.instance.levelSelectSkin.skin, "menusoundon");
		soundButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.rust);
				GamePreferences.instance.toggleSound();
				checkSoundState();
			}
		});

		moregamesButton = new Button(Assets.instance.levelSelectSkin.skin, "moregames");
		moregamesButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.rust);
				game.loadMoreGames();
			}
		});

		helpButton = new Button(Assets.instance.levelSelectSkin.skin, "help");
		helpButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.rust);
				game.setScreen(new HelpScreen(game));
			}
		});

		rateButton = new Button(Assets.instance.levelSelectSkin.skin, "rategame");
		rateButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.rust);
				 game.rateGame();
			}
		});

		helpButton = new Button(Assets.instance.levelSelectSkin.skin, "help");
		helpButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.rust);
				game.setScreen(new HelpScreen(game));
			}
		});

		playButton = new Button(Assets.instance.levelSelectSkin.skin, "play");
		playButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.rust);
				onPlayClicked();
			}
		});


		// Both toggles start with the "on" style, so their styles are corrected here from the
		// stored preferences.
		checkSoundState();
		checkMusicState();
	}

	@Override
	public void render (float deltaTime) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		// The opaque background is drawn without blending, and blending is turned back on before
		// the stage draws its widgets.
		batch.disableBlending();
		batch.begin();
		batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
		batch.enableBlending();

		stage.act(deltaTime);
		stage.draw();


	}

	@Override public void resize (int width, int height) {
		rebuildStage();
	}

	/**
	 * A new Stage is made on every show because hide disposes the previous one, and init must run
	 * before rebuildStage, which adds the widgets it creates.
	 */
	@Override public void show () {
		stage = new Stage();
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(false);
		init();
		rebuildStage();

		// Drops any cached GameScreen when the player comes back to the menu.
		if(game.gameScreen != null) {
			game.gameScreen = null;
		}
	}

	@Override public void hide () {
		stage.dispose();
		batch.dispose();
	}

	@Override public void pause () {
	}

	/**
	 * Each layer is a window-sized Table inside one Stack, so all layers overlap and each
	 * positions its own widget by alignment and padding. stage.clear removes the previous stack,
	 * which lets resize call this again without duplicating it.
	 */
	private void rebuildStage() {
		Table layerText = buildTextLayer();
		Table rateLayer = bottomRateControl();
		Table playLayer = bottomPlayControl();
		Table moreLayer = bottomMoreGamesControl();
		Table helpLayer = bottomControl();
		Table layerAudio = buildAudioControl();


		stage.clear();
		Stack stack = new Stack();
		stage.addActor(stack);
		stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		stack.add(layerText);
		stack.add(layerAudio);
		stack.add(helpLayer);
		stack.add(playLayer);
		stack.add(rateLayer);
		stack.add(moreLayer);
	}


	/**
	 * The play button sits 25 px from the left and 610 px up from the bottom; rate is at 490 px
	 * and more games at 390 px, so the three form a column with gaps of 120 and 100 px.
	 */
	private Table bottomPlayControl() {
		Table layer = new Table();
		layer.left().bottom().left();
		layer.padLeft(25);
		layer.add(playButton).padBottom(610);
		return layer;
	}

	private Table bottomRateControl() {
		Table layer = new Table();
		layer.left().bottom().left();
		layer.padLeft(35);
		layer.add(rateButton).padBottom(490);
		return layer;
	}

	private Table bottomMoreGamesControl() {
		Table layer = new Table();
		layer.left().bottom().left();
		layer.padLeft(35);
		layer.add(moregamesButton).padBottom(390);
		return layer;
	}

	private Table buildTextLayer () {
		final Table layer = new Table();
		layer.left().bottom().left();
		// The negative bottom padding lets the signpost extend 5 px below the bottom edge of the
		// screen.
		layer.padBottom(-5);
		layer.row();
		layer.add(signpost).padLeft(60);
		return layer;
	}

	private Table bottomControl () {
		final Table layer = new Table();
		layer.left().bottom().left();
		layer.padBottom(10);
		layer.row();
		layer.add(helpButton).padRight(10);
		return layer;
	}

	private void onPlayClicked() {
		game.setScreen(new DifficultySelectScreen(game), null);
	}


	/**
	 * Picks the on or off music style from the stored preference; it is called at init and after
	 * each toggle.
	 */
	protected void checkMusicState() {
		if(GamePreferences.instance.isMusicOn()) {
			musicButton.setStyle(Assets.instance.levelSelectSkin.skin.get("menumusicon", Button.ButtonStyle.class));
		} else {
			musicButton.setStyle(Assets.instance.levelSelectSkin.skin.get("menumusicoff", Button.ButtonStyle.class));
		}
	}

	private void checkSoundState() {
		if(GamePreferences.instance.isSoundOn()) {
			soundButton.setStyle(Assets.instance.levelSelectSkin.skin.get("menusoundon", Button.ButtonStyle.class));
		} else {
			soundButton.setStyle(Assets.instance.levelSelectSkin.skin.get("menusoundoff", Button.ButtonStyle.class));
		}
	}

	private Table buildAudioControl () {
		final Table layer = new Table();
		// Puts the audio toggles in the top-right corner, music to the left of sound, 15 px down
		// from the top.
		layer.top().right();
		layer.row();
		layer.add(musicButton).left().padRight(15);
		layer.add(soundButton).left().padRight(10);
		layer.padTop(15);
		return layer;
	}

	@Override public InputProcessor getInputProcessor() {
		return stage;
	}

	@Override
	protected Texture getBackgroundImage() {
		return Assets.instance.assetBackgroundTexture.mainscreen;
	}
}
