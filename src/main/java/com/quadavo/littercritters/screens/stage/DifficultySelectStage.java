/*
 * Shows two mode buttons and a back button over the full screen, and hands the player's choice to
 * a subclass. The constructor runs init(), which creates the buttons. Each button plays the rust
 * sound and then calls either onDifficultySelected with a new TimeTrial or Survival, or goBack().
 * The constructor adds no actors, so build() must be called afterwards to lay the buttons out. The
 * hardware Back key and Backspace take the same path as the back button.
 */
package com.quadavo.littercritters.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.mode.GameMode;
import com.quadavo.littercritters.game.mode.Survival;
import com.quadavo.littercritters.game.mode.TimeTrial;
import com.quadavo.littercritters.util.AudioManager;

/**
 * Displays the difficulty selection: time trial, survival and a back button.
 */

public abstract class DifficultySelectStage extends Stage {

    /**
     * These are created once in init() and reused by every build() call, so a rebuild lays out the
     * same buttons with their listeners intact.
     */
    private Button timetrialButton, survivalButton, backButton;

    public DifficultySelectStage() {
        init();
    }

    public void init() {
        timetrialButton = new Button(Assets.instance.levelSelectSkin.skin, "timetrial");
        timetrialButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.rust);
                // Each click passes a newly created mode, so no mode object is shared between
                // selections.
                onDifficultySelected(new TimeTrial());
            }
        });

        survivalButton = new Button(Assets.instance.levelSelectSkin.skin, "survival");
        survivalButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.rust);
                onDifficultySelected(new Survival());
            }
        });

        backButton = new Button(Assets.instance.levelSelectSkin.skin,"prevbutton");
        backButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.rust);
                goBack();
            }
        });

    }

    public abstract void goBack();

    /**
     * The stage is cleared before the stack is added, so calling this again replaces the layout
     * instead of adding a second copy. The stack takes the window size at the moment of the call.
     */
    public void build() {
        Table timeTrialLayer =  buildTrialLayer();
        Table layerSurvival = buildSurvivalLayer();
        Table layerNavButtons  = buildNavbuttonLayer();

        clear();
        Stack stack = new Stack();
        addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // Both mode layers fill the screen and are centred. The 150-unit bottom and top paddings
        // push time trial above centre and survival below it, so the two overlap without
        // colliding. Layers added later draw on top.
        stack.add(timeTrialLayer);
        stack.add(layerNavButtons);
        stack.add(layerSurvival);
    }

    private Table buildNavbuttonLayer() {
        Table layer = new Table();
        layer.bottom().left().padBottom(10).padLeft(10);
        layer.row();
        layer.add(backButton);
        return layer;
    }

    private Table buildTrialLayer() {
        Table layer = new Table();
        layer.center();
        layer.row();
        layer.add(timetrialButton).padBottom(150);
        return layer;
    }

    private Table buildSurvivalLayer() {
        Table layer = new Table();
        layer.center();
        layer.row();
        layer.add(survivalButton).padTop(150);
        return layer;
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.BACKSPACE) {
            AudioManager.instance.play(Assets.instance.sounds.rust);
            goBack();
        }
        // After goBack() the key is still passed to the base Stage, so the return value reflects
        // how the focused actor handled it, not this branch.
        return super.keyDown(keycode);
    }

    public abstract void onDifficultySelected(GameMode mode);
}
