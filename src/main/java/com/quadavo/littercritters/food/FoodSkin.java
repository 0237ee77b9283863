/*
 * Wraps a JunkFoodType and answers texture, scale, poison and pill questions from it. Poison means
 * POISON and pill means CAPSULE.
 */
package com.quadavo.littercritters.food;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public abstract class FoodSkin {

    public JunkFoodType foodType;

    public FoodSkin(JunkFoodType foodType) {

        this.foodType = foodType;
    }

    public TextureRegion getTexture() {

        return foodType.getTexture();
    }

    public Vector2 getScale() {
        return foodType.getScale();
    }

    public boolean isPoison() {

        return foodType == JunkFoodType.POISON;
    }

    public boolean isPill() {

        return foodType == JunkFoodType.CAPSULE;
    }
}
