/*
 * Draws a wave label on the UI layer, roughly centred horizontally and 35 pixels short of the
 * screen height. Its lifecycle overrides are empty and it holds no state.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.GameObject;

public class WaveDisplay extends GameObject {

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    protected void updateLifeSpan() {

    }

    @Override
    public void spawn() {

    }

    @Override
    protected void cleanUp() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void update(float deltaTime) {
    }

    public void renderUI(SpriteBatch batch) {
        renderScore(batch);
    }

    private void renderScore(SpriteBatch batch) {
        // getWidth returns an int, so the halving is integer division: an 801 pixel wide screen
        // gives 400 - 30 = 370.
        float x = (Gdx.graphics.getWidth() / 2) - 30;
        float y = Gdx.graphics.getHeight() - 35;

        BitmapFont font = Assets.instance.fonts.defaultSmall;
        String wave = "XXX";
        // The label is the word Waves followed by the wave string, drawn in the small default
        // font.
        font.draw(batch, "Waves " + wave, x, y);
    }


}
