/*
 * Pooled floating score effect. On each update it grows, fades and rotates at fixed per-second
 * rates, and it counts as gone once its life expires or it is destroyed.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Score extends UIElement {

    public Score() {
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
        // Assigns fresh values on every init, so an object reused from the pool starts again from
        // scale 0.3, full opacity and no rotation.
        scale = new Vector2(0.3f, 0.3f);
        opacity = 1;
        angle = 0;
        super.init();
    }

    public void update(float deltaTime) {
        // Rates per second of delta time: after 0.5 s, scale is 0.3 + 0.2 = 0.5, opacity is 1 -
        // 0.6 = 0.4 and angle is 5; opacity reaches zero at about 0.83 s.
        float scaleFactor = 0.4f;
        float opacityFactor = 1.2f;
        float angleFactor = 10f;

        scale.x += deltaTime * scaleFactor;
        scale.y += deltaTime * scaleFactor;
        opacity -= deltaTime * opacityFactor;
        angle += deltaTime * angleFactor;

        //handle deadness
        super.update(deltaTime);
    }

    @Override
    public boolean isDestroyed() {
        // Expired elements also report true, even if destroy was never called.
        return destroyed || lifeExpired();
    }

}
