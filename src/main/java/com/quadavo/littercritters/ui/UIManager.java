/*
 * Owns every HUD piece and pooled indicator and passes each lifecycle call on to them. Per-frame
 * work is split: updateUI advances the score indicator and the fixed displays, while update
 * advances the hit, combo and no-ripple indicators, so a caller needs both each frame. render
 * draws the pooled indicators, and renderUI draws only the score display. A disposed flag stops
 * updateUI, render and renderUI after dispose, which also nulls every field.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.littercritters.game.GameInterface;

public class UIManager implements GameInterface, Disposable {

    /**
     * dispose sets this before anything else; the guarded methods check it because the fields are
     * null afterwards.
     */
    private boolean disposed = false;
    public BarrierMeter barrierMeter;
    public WaveDisplay waveDisplay;
    public ScoreDisplay scoreDisplay;

    public WaveIndicator waveIndicator;
    public ScoreIndicator scoreIndicator;
    public HitIndicator hitIndicator;
    public ComboIndicator comboIndicator;
    public NoRippleIndicator noRippleIndicator;

    public UIManager() {

        barrierMeter = new BarrierMeter();
        waveDisplay = new WaveDisplay();
        scoreDisplay = new ScoreDisplay();

        waveIndicator = new WaveIndicator();
        scoreIndicator = new ScoreIndicator();
        hitIndicator = new HitIndicator();
        comboIndicator = new ComboIndicator();
        noRippleIndicator = new NoRippleIndicator();
    }

    public void updateUI(float deltaTime) {
        if(disposed) {
            return;
        }
        scoreIndicator.update(deltaTime);

        barrierMeter.update(deltaTime);
        waveDisplay.update(deltaTime);
        scoreDisplay.update(deltaTime);
        waveIndicator.update(deltaTime);
    }

    @Override
    public void update(float deltaTime) {
        hitIndicator.update(deltaTime);
        comboIndicator.update(deltaTime);
        noRippleIndicator.update(deltaTime);
    }

    @Override
    public void render(SpriteBatch batch) {
        if(disposed) {
            return;
        }
        // Drawn in this order, so with a SpriteBatch each later indicator appears over the earlier
        // ones, with combos on top.
        scoreIndicator.render(batch);
        hitIndicator.render(batch);
        noRippleIndicator.render(batch);
        comboIndicator.render(batch);
    }

    public void renderUI(SpriteBatch batch) {
        if(disposed) {
            return;
        }
        // The barrier meter and wave display are not drawn here.
        scoreDisplay.renderUI(batch);
    }

    @Override
    public void cleanUp() {
        // Also cleans the wave indicator, which render skips. Like update, this method has no
        // disposed check.
        scoreIndicator.cleanUp();
        hitIndicator.cleanUp();
        comboIndicator.cleanUp();
        noRippleIndicator.cleanUp();
        waveIndicator.cleanUp();
    }

    public void restart() {
        // Destroys the items of all five indicators, including the wave indicator, which start
        // leaves alone.
        scoreIndicator.restart();
        hitIndicator.restart();
        comboIndicator.restart();
        noRippleIndicator.restart();
        waveIndicator.restart();
    }

    @Override
    public void start() {

        // Each indicator's start calls restart, so this destroys the items of every indicator
        // except the wave indicator.
        scoreIndicator.start();
        hitIndicator.start();
        comboIndicator.start();
        noRippleIndicator.start();
    }

    public void pressUp(Vector2 position) {
    }

    public void pressDown(float x, float y) {
    }

    public void pressUp(float x, float y) {

        // Wraps the coordinates in a new vector and passes it to the Vector2 overload, whose body
        // is empty.
        pressUp(new Vector2(x, y));
    }

    public void play() {
    }

    public void pause() {
    }

    @Override
    public void dispose() {
        disposed = true;
        // Several indicators override dispose with an empty body, so for them these calls release
        // nothing. NoRippleIndicator uses the base version, which destroys, disposes and nulls its
        // items.
        barrierMeter.dispose();
        waveDisplay.dispose();
        scoreDisplay.dispose();

        waveIndicator.dispose();
        scoreIndicator.dispose();
        hitIndicator.dispose();
        comboIndicator.dispose();
        noRippleIndicator.dispose();

        barrierMeter = null;
        waveDisplay = null;
        scoreDisplay = null;

        waveIndicator = null;
        scoreIndicator = null;
        hitIndicator = null;
        comboIndicator = null;
        noRippleIndicator = null;
    }
}
