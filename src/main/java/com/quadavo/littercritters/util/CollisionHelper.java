/*
 * Static collision hook for food and an indicator; its body is empty, so calling it has no effect.
 */
package com.quadavo.littercritters.util;

import com.quadavo.littercritters.food.Food;
import com.quadavo.littercritters.indicator.Indicator;

public class CollisionHelper {
	
	public static void applyCollision(Food food, Indicator barrier)
	{
	}
	
}
