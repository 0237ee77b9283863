/*
 * Shows a single ok button in the bottom-right corner of a full-screen stack. build() creates the
 * button, clears the stage and lays the button out. A click plays the rust sound and then calls
 * the abstract onClosed().
 */
package com.quadavo.littercritters.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.util.AudioManager;

/**
 * Overlay for the quick help, with an ok button in the bottom right corner that closes it.
 */

public abstract class QuickHelpStage extends Stage {

    protected Button okButton;

    public void build () {

        // The button and its listener are recreated on every build(), and clear() below removes
        // the previous one, so only the latest button remains on the stage.
        okButton = new Button(Assets.instance.levelSelectSkin.skin,"ok");
        okButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.rust);
                  onClosed();
            }
        });

        Table layerButton = buildButton();

        clear();

        Stack stack = new Stack();
        addActor(stack);
        // The stack takes the window size at the time build() runs.
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        stack.add(layerButton);
    }

    private Table buildButton() {
        Table layer = new Table();
        layer.bottom().right().padBottom(20).padRight(10);
        layer.add(okButton);
        return layer;
    }

    public boolean isLoading = true;

    public abstract void onClosed();
}
