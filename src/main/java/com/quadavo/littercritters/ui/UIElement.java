/*
 * Base class for pooled UI effects. init resets life span, size, origin and position; spawn and
 * destroy only set flags; setTarget copies a game object's score and position.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.GameObject;

public class UIElement extends GameObject {

    GameObject target;
    protected float deltaMultiplier = 0.4f;

    @Override
    public void init() {
        super.init();
        // Resetting the life span here means every element reused from a pool through init starts
        // with a timeToLive of 1 again.
        timeToLive = 1;
        origin = new Vector2(0, 0);
        dimension = new Vector2(1, 1);
        position = new Vector2();
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    protected void updateLifeSpan() {
    }

    public void spawn() {
        spawned = true;
    }

    @Override
    public void render(SpriteBatch batch) {
        super.render(batch);
    }

    @Override
    protected void cleanUp() {
    }

    public void destroy() {
        destroyed = true;
    }

    public void renderUI(SpriteBatch batch) {

    }

    public void setTarget(GameObject target) {
        this.target = target;
        // A null target leaves the score and position the element already had unchanged.
        if (target != null) {
            this.score = target.getScore();
            // The new vector copies the coordinates, so the element stays where the target was at
            // this moment instead of following it.
            this.position = new Vector2(target.position.x, target.position.y);
        }
    }
}
