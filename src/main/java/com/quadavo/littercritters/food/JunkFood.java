/*
 * Junk food that falls under its own gravity while free and follows a finger while locked. It
 * takes its look and its poison or pill role from a skin, and turning poison or pill swaps that
 * skin.
 */
package com.quadavo.littercritters.food;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.util.MathEx;

public class JunkFood extends Food {

    @Override
    public void init() {

        // The skin is set before super.init(), with a random ordinary type.
        foodSkin = new JunkFoodSkin();
        super.init();

        mass = MathEx.randFloat(1.0f, 1.1f);
        gravity = new Vector2(-0.5f, -1.2f);
        bounce = new Vector2(0.3f, -0.3f);
        friction = new Vector2(0.99f, 0.99f);

    }

    @Override
    public void update(float deltaTime) {

        super.update(deltaTime);

        if (!isLocked()) {
            // Only gravity.y is applied, scaled by mass, so heavier pieces fall faster.
            velocity.y += gravity.y * deltaTime * mass;

            position.x += velocity.x * deltaTime;
            position.y += velocity.y * deltaTime;
        } else {

            clamp();
            // Velocity is the last frame's movement times 30, so a flick carries on after release:
            // moving 0.1 in a frame gives 3 units per second.
            velocity.x = (position.x - prevPosition.x) * 30;
            velocity.y = (position.y - prevPosition.y) * 30;

            if (!canLock())
                unlock(finger);
        }

        prevPosition = position.cpy();
    }

    @Override
    public void spawn() {

        super.spawn();
    }

    @Override
    protected TextureRegion getTexture() {

        return foodSkin.getTexture();
    }

    @Override
    protected void cleanUp() {

    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void turnPoison() {
        super.turnPoison();
        foodSkin = new JunkFoodSkin(JunkFoodType.POISON);
        // render reads getScale, which returns the skin's scale (0.55 for POISON) rather than this
        // field.
        scale = new Vector2(0.75f, 0.75f);
    }

    @Override
    public void turnPill() {
        super.turnPill();
        foodSkin = new JunkFoodSkin(JunkFoodType.CAPSULE);
        scale = new Vector2(0.5f, 0.5f);
    }

    @Override
    public boolean isPoison() {

        return foodSkin.isPoison();
    }

    @Override
    public boolean isPill() {
        return foodSkin.isPill();
    }

    @Override
    public Vector2 getScale() {
        return foodSkin.getScale();
    }
}
