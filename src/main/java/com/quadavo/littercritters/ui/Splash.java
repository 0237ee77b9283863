/*
 * Pooled splash effect that starts large and faint, then expands and fades out on each update
 * without rotating.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Splash extends UIElement {

    public Splash() {
        destroyed = false;
        deltaMultiplier = 0.2f;
        timeToLive = 1;
        lifeTime = 0;
        angle = 0;
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    public void init() {
        // Runs first so that the values below override the base reset, including a second fresh
        // position at the origin.
        super.init();
        scale = new Vector2(3, 3);
        opacity = 0.4f;
        angle = 0;
        score = 0;
        position = new Vector2(0, 0);
    }

    public void update(float deltaTime) {
        // Rates per second: starting at opacity 0.4 and losing 1.2 per second, the splash has
        // fully faded after about 0.33 s, by which time scale has grown from 3 to about 3.23.
        float scaleFactor = 0.7f;
        float opacityFactor = 1.2f;

        scale.x += deltaTime * scaleFactor;
        scale.y += deltaTime * scaleFactor;
        opacity -= deltaTime * opacityFactor;

        //handle deadness
        super.update(deltaTime);
    }

    @Override
    public boolean isDestroyed() {
        // Expired splashes also count as destroyed.
        return destroyed || lifeExpired();
    }



}
