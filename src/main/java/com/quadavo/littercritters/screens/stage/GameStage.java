/*
 * Provides the in-game overlay over the full screen. While playing it shows a pause button; while
 * Global reports a paused game it shows a backdrop with resume, replay, menu, music and sound
 * buttons. rebuild() creates all buttons and layers and must run before update(), which
 * dereferences the fields that rebuild() assigns. update() then switches visibility between the
 * two states from Global.isPaused(). The pause button and the Back key toggle play through Global,
 * and resume forces play. The audio buttons flip GamePreferences and restyle themselves, while
 * menu and replay defer to the abstract onQuit() and onReplay().
 */
package com.quadavo.littercritters.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.util.AudioManager;
import com.quadavo.littercritters.util.GamePreferences;

/**
 * The in-game overlay: a pause button and, while paused, the resume, replay, menu and audio controls,
 * laid out with Scene2d.
 */

public abstract class GameStage extends Stage {

    /**
     * This is assigned from the skin assets in buildPauseBackgroundLayer() instead of being
     * created here, and update() shows it only while paused.
     */
    Image pausebackground;
    private Button pauseButton, resumeButton, menubutton, musicButton, soundButton, replaybutton;

    /**
     * Toggles which actors are visible depending on whether the game is paused.
     */
    public void update() {
        // Every control is set in both branches, so the result depends only on the current pause
        // state and not on earlier calls.
        if(Global.isPaused()) {
            pauseButton.setVisible(false);
            resumeButton.setVisible(true);
            musicButton.setVisible(true);
            soundButton.setVisible(true);
            menubutton.setVisible(true);
            replaybutton.setVisible(true);
            pausebackground.setVisible(true);
        } else {
            pauseButton.setVisible(true);
            resumeButton.setVisible(false);
            musicButton.setVisible(false);
            soundButton.setVisible(false);
            menubutton.setVisible(false);
            replaybutton.setVisible(false);
            pausebackground.setVisible(false);
        }
    }

    /**
     * Each call creates fresh buttons and listeners and clears the stage first, so actors from an
     * earlier call are dropped rather than duplicated.
     */
    public void rebuild() {
        pauseButton = new Button(Assets.instance.levelSelectSkin.skin, "pausebutton");
        pauseButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.rust);
                // This toggles rather than pauses, so a click while paused would resume play.
                // update() hides this button while paused.
                Global.togglePlay();
            }
        });

        resumeButton = new Button(Assets.instance.levelSelectSkin.skin,"resumebutton");
        resumeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.rust);
                Global.play();
            }
        });

        // Both audio buttons start with their "on" style. checkSoundState() and checkMusicState()
        // below replace it to match the stored preference before the layout is built.
        musicButton = new Button(Assets.instance.levelSelectSkin.skin, "menumusicon");
        musicButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.rust);
                GamePreferences.instance.toggleMusic();
                // Restyling right after the toggle keeps the icon in step with the new preference
                // without waiting for a rebuild.
                checkMusicState();
            }
        });

        soundButton = new Button(Assets.instance.levelSelectSkin.skin,"menusoundon");
        soundButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.rust);
                GamePreferences.instance.toggleSound();
                // check whether we should use the audio enabled or disabled button
                checkSoundState();
            }
        });

        menubutton = new Button(Assets.instance.levelSelectSkin.skin, "menubutton");
        menubutton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.rust);
                onQuit();
            }
        });

        replaybutton = new Button(Assets.instance.levelSelectSkin.skin, "instantreplay");
        replaybutton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.rust);
                onReplay();
            }
        });

        checkSoundState();
        checkMusicState();

        Table layerAudio = buildAudioControl();
        Table layerPause = buildPauseControl();
        Table layerQuit = buildQuitControl();
        Table layerPausebackground = buildPauseBackgroundLayer();

        clear();
        Stack stack = new Stack();
        addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // Layers draw in the order they are added: the pause button at the bottom, then the pause
        // backdrop, then the audio and quit controls above the backdrop.
        stack.add(layerPause);
        stack.add(layerPausebackground);
        stack.add(layerAudio);
        stack.add(layerQuit);
    }

    private Table buildPauseBackgroundLayer() {
        Table layer = new Table();
        pausebackground = Assets.instance.levelSelectSkin.pausebackground;
        layer.center();
        layer.add(pausebackground);
        return layer;
    }

    private Table buildQuitControl() {
        Table layer = new Table();
        layer.center();
        layer.row();
        // The padding is set on the table, so it moves the whole centred row of resume, replay and
        // menu down by 40 units.
        layer.padTop(40);
        layer.add(resumeButton);
        layer.add(replaybutton).padRight(25).padLeft(25);
        layer.add(menubutton);
        return layer;

    }

    protected void checkMusicState() {
        if(GamePreferences.instance.isMusicOn()) {
            // The style is looked up by name in the skin on each call. Skin.get throws if no
            // ButtonStyle is registered under that name.
            musicButton.setStyle(Assets.instance.levelSelectSkin.skin.get("menumusicon", Button.ButtonStyle.class));
        } else {
            musicButton.setStyle(Assets.instance.levelSelectSkin.skin.get("menumusicoff", Button.ButtonStyle.class));
        }
    }

    protected abstract void onQuit();

    private void checkSoundState() {
        if(GamePreferences.instance.isSoundOn()) {
            soundButton.setStyle(Assets.instance.levelSelectSkin.skin.get("menusoundon", Button.ButtonStyle.class));
        } else {
            soundButton.setStyle(Assets.instance.levelSelectSkin.skin.get("menusoundoff", Button.ButtonStyle.class));
        }
    }

    private Table buildAudioControl() {
        Table layer = new Table();
        layer.top().right();
        layer.row();
        layer.add(musicButton).left().padRight(15);
        layer.add(soundButton).left().padRight(10);
        return layer;
    }

    private Table buildPauseControl() {
        Table layer = new Table();
        layer.bottom().left();
        layer.row();
        layer.add(pauseButton).padBottom(10).padLeft(10);
        return layer;
    }

    @Override
    public boolean keyDown(int keycode) {
        // The Back key toggles rather than pauses, so pressing it while paused resumes the game.
        // The key is still passed on to the base Stage afterwards.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.BACKSPACE) {
            AudioManager.instance.play(Assets.instance.sounds.rust);
            Global.togglePlay();
        }
        return super.keyDown(keycode);
    }

    public abstract void onReplay();
}
