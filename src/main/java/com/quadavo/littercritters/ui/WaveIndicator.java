/*
 * Pools Wave elements and draws them on the UI layer through each wave's own renderUI, skipping
 * any that report themselves destroyed.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.quadavo.littercritters.ui.elements.Wave;

public class WaveIndicator extends UIIndicator<Wave> {

    public WaveIndicator() {
        items = new Array<Wave>();
    }

    @Override
    protected Wave generateNewObject() {
        return new Wave();
    }

    @Override
    public void dispose() {

    }

    @Override
    public void renderUI(SpriteBatch batch) {
        for(Wave item : items) {
            // Destroyed waves can still be in items, for example after restart, which only calls
            // destroy; this check keeps them from being drawn.
            if(!item.isDestroyed()) {
                item.renderUI(batch);
            }
        }
    }

}
