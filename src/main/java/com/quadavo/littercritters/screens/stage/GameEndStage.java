/*
 * Shows the end-of-game screen: an outcome background, a win or loss message, the score and the
 * best score, an optional new-score badge, and replay and continue buttons. The buttons stay
 * hidden until showButtons() is called. The constructor creates the buttons and plays the
 * game-over or game-complete sound once, choosing by Global.gameOver() at that moment. Callers set
 * isNewScore and best and then call build(), which reads Global again for the message and the
 * background. Replay and continue clicks go to the abstract onReplay() and onContinue().
 */
package com.quadavo.littercritters.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.util.AudioManager;

/**
 * Displays the game score and your best score; the overlay also tells you if it's a new high score.
 */

public abstract class GameEndStage extends Stage {

    public Button replayButton, continueButton;
    private Label bestlabel, scorelabel;
    private Label infoLabel;
    /**
     * build() reads this to add the badge layer, and showButtons() reads it to play the high-score
     * sound. Setting it after build() only affects the sound.
     */
    public boolean isNewScore = false;
    /**
     * This is shown as-is in the best label; nothing here compares it with the score.
     */
    public int best = 0;
    Image levelEndBG;
    Button newScore;
    /**
     * draw() reapplies this to both buttons on every frame, so visibility set on them elsewhere
     * does not last.
     */
    private boolean showButtons = false;

    public GameEndStage() {
        init();
    }

    private void init() {

        replayButton = new Button(Assets.instance.levelSelectSkin.skin, "replay");
        replayButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.rust);
                onReplay();
            }
        });

        continueButton = new Button(Assets.instance.levelSelectSkin.skin,"nextbutton");
        continueButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.rust);
                onContinue();
            }
        });




        // This runs in the constructor, so the outcome in Global must already be final when the
        // stage is created, or the wrong sound plays.
        if (Global.gameOver()) {
            AudioManager.instance.play(Assets.instance.sounds.gameover, 1);
        } else {
            AudioManager.instance.play(Assets.instance.sounds.gamecomplete, 1);
        }
    }


    public void build() {
        String infoText;

        if(Global.gameOver()) {
            infoText = "You Lost, Try Again...";
        } else {
            infoText = "Congratulations! You won...";
        }
        // The (int) cast drops any fractional part, so a score of 12.9 would show as "Score: 12".
        scorelabel = new Label("Score: " + (int) Global.score, Assets.instance.levelSelectSkin.skin, "large");
        bestlabel = new Label("Best: " + best, Assets.instance.levelSelectSkin.skin, "medium");
        // The colour channels are 0–255 values scaled into libGDX's 0–1 range. The score and best
        // labels share the same colour.
        scorelabel.setColor(new Color(237f / 255f, 91f / 255f, 76f / 255f, 1));
        bestlabel.setColor(new Color(237f / 255f, 91f / 255f, 76f / 255f, 1));

        infoLabel = new Label(infoText,Assets.instance.levelSelectSkin.skin);
        infoLabel.setColor(new Color(60f / 255f, 175f / 255f, 250f / 255f, 1));


        Table layerBackground = buildBackgroundLayer();
        Table layerButtons = buildbuttonLayer();
        Table layerLabels = buildLabelLayer();

        // Clearing first lets build() run again without duplicating layers. The labels are
        // recreated on each call, so they pick up the current score and best.
        clear();
        Stack stack = new Stack();
        addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stack.add(layerBackground);
        // The stack draws in the order actors are added, so the badge sits above the background
        // but below the labels and buttons.
        if (isNewScore) {
            stack.add(buildNewScoreLayer());
        }
        stack.add(layerLabels);
        stack.add(layerButtons);
    }

    private Table buildBackgroundLayer() {
        Table layer = new Table();
        if(Global.gameOver()) {
            levelEndBG = Assets.instance.levelSelectSkin.gameOverbg;
        } else {
            levelEndBG = Assets.instance.levelSelectSkin.levelcompletebg;
        }
        layer.center();
        layer.add(levelEndBG);
        return layer;
    }

    private Table buildNewScoreLayer() {
        Table layer = new Table();
        layer.center();
        layer.padRight(260).padTop(40);
        newScore = new Button(Assets.instance.levelSelectSkin.skin, "newscore");
        layer.add(newScore);
        return layer;
    }

    private Table buildbuttonLayer() {
        Table layer = new Table();
        layer.center();
        // The 350-unit top padding on this row pushes the centred buttons well below the labels,
        // which sit in an overlapping layer.
        layer.row().padTop(350);
        layer.add(replayButton).padRight(20);
        layer.add(continueButton).padRight(20);
        return layer;
    }

    private Table buildLabelLayer() {
        Table table = new Table();
        table.row();
        table.center();
        table.row();
        table.add(infoLabel);
        table.row();
        table.add(scorelabel);
        table.row();
        table.add(bestlabel);
        return table;
    }


    public abstract void onReplay();

    public abstract void onContinue();

    public void showButtons() {
        // The sound plays on every call, so calling this twice with a new score plays it twice.
        if (isNewScore) {
            AudioManager.instance.play(Assets.instance.sounds.newhighscore, 1);
        }
        showButtons = true;
    }

    /**
     * Keeps the buttons hidden until showButtons() has been called.
     */
    @Override
    public void draw() {
        replayButton.setVisible(showButtons);
        continueButton.setVisible(showButtons);

        super.draw();
    }
}
