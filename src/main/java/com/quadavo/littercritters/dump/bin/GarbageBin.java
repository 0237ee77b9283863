/*
 * Abstract base for bins that put a given food into play through spawnFood.
 */
package com.quadavo.littercritters.dump.bin;

import com.quadavo.littercritters.food.Food;

public abstract class GarbageBin<T extends Food> {

    public abstract void spawnFood(Food food);

}
