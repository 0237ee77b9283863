/*
 * Draws the running score on the UI layer as a fruit icon followed by the global score as a whole
 * number. The lifecycle overrides are empty, so renderUI is the only method that does anything.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.game.Global;

public class ScoreDisplay extends GameObject {

    public ScoreDisplay() {
        dimension = new Vector2(60, 60);
        // The negative y scale flips the icon vertically when it is drawn.
        scale = new Vector2(1, -1);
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
        float x = 0;
        float y = 3f;

        //take care of origin
        float offsetX = dimension.x / 2;
        // With a 60 by 60 dimension the origin is 30, 30, the icon's centre, which is the point
        // the scale is applied around.
        float offsetY = dimension.y / 2;

        batch.draw(Assets.instance.fruit.sweet1, x + 15, y + 0, offsetX, offsetY, dimension.x, dimension.y, scale.x, scale.y, 0);
        // The cast drops the fraction, so a score of 12.7 prints as 12. The text starts at x + 75,
        // to the right of the icon drawn at x + 15.
        Assets.instance.fonts.defaultBig.draw(batch, ""+((int)Global.score), 75 + x, y - 3);
    }


}
