/*
 * Skin for junk food, chosen at random unless a type is given.
 */
package com.quadavo.littercritters.food;

import com.quadavo.littercritters.util.MathEx;

public class JunkFoodSkin extends FoodSkin {

    public JunkFoodSkin() {
        this(getRandomFoodType());
    }

    public JunkFoodSkin(JunkFoodType foodType) {
        super(foodType);
    }

    public static JunkFoodType getRandomFoodType() {

        // Indices from 2 up skip POISON (0) and CAPSULE (1), so random skins are ordinary foods.
        // This depends on the enum order.
        int index = MathEx.randInt(2, 18);

        return JunkFoodType.values()[index];
    }

}
