/*
 * Draws a horizontal bar near the right edge of the screen on the UI layer, with its width scaled
 * by a fill fraction. The lifecycle overrides are empty, so renderUI is the only method that does
 * anything.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.GameObject;

public class BarrierMeter extends GameObject {

    Vector2 powerBarDimension;
    Vector2 powerBarScale;

    public BarrierMeter() {

        dimension = new Vector2(240, 80);
        scale = new Vector2(1, -1);

        // Unscaled bar size in pixels. renderScore uses its width to place the bar and half its
        // height as the draw origin.
        powerBarDimension = new Vector2(158, 31);
        powerBarScale = new Vector2(1, -1);

    }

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
        // Right-aligns the bar with an 18 pixel margin: on an 800 pixel wide screen, 800 - 158 * 1
        // - 18 = 624.
        float barX = Gdx.graphics.getWidth() - (powerBarDimension.x * powerBarScale.x) - 18;
        float barY = 18;

        //take care of origin
        float barOffsetX = 0;
        float barOffsetY = powerBarDimension.y / 2;
        float lifePercentage = 1f;
        // Bars under 5 percent are not drawn. Above that, the x scale times this fraction shrinks
        // the bar toward its left origin, so 0.5 draws it 79 pixels wide.
        if(lifePercentage > 0.05f) {
            batch.draw(getTexture(lifePercentage), barX, barY, barOffsetX, barOffsetY, powerBarDimension.x, powerBarDimension.y, (powerBarScale.x * lifePercentage), powerBarScale.y, 0);
        }

    }

    private TextureRegion getTexture(float percentage) {
        return null;
    }


}
