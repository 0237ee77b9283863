/*
 * Checks the two modes. TimeTrial's countdown text and ending are tested directly on the test
 * thread. Survival is tested inside a real round started from the menu.
 */
package com.quadavo.littercritters.game.mode;

import static com.quadavo.littercritters.GameHarness.*;
import static org.junit.Assert.*;

import com.quadavo.littercritters.dump.DumpsterDump;
import com.quadavo.littercritters.food.Food;
import com.quadavo.littercritters.food.FoodBucket;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.util.Profile;
import java.lang.reflect.Method;
import org.junit.Before;
import org.junit.Test;

public class ModesTest {
	@Before
	public void menu () throws Exception {
		toMenu();
	}

	private static String shown (TimeTrial mode) throws Exception {
		// The method is reached by reflection with access forced, so the test reads exactly the
		// text the mode formats.
		Method format = TimeTrial.class.getDeclaredMethod("getFormattedTime");
		format.setAccessible(true);
		return (String)format.invoke(mode);
	}

	@Test
	public void timeTrialShowsMinutesAndSecondsLeftAndEndsAt0 () throws Exception {
		TimeTrial mode = new TimeTrial();
		assertEquals("1:30", shown(mode));
		// The trial starts at 90 s. After 14.5 s, 75.5 s are left and show as 1:15, so seconds are
		// cut down, not rounded. After 65 s more, 10.5 s show as 0:10.
		mode.update(14.5f);
		assertEquals("1:15", shown(mode));
		mode.update(65f);
		assertEquals("0:10", shown(mode));
		mode.update(10f);
		assertEquals("0:00", shown(mode));
		// 0.5 s is still left here even though 0:00 shows; the mode is complete only once the time
		// actually runs out.
		assertFalse(mode.isComplete());
		mode.update(0.5f);
		assertTrue(mode.isComplete());
		mode.reset();
		assertEquals("1:30", shown(mode));
		assertFalse(mode.isComplete());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void survivalShowsTheBestAndCountsEatenFoodAmongThe300 () throws Exception {
		// The new round's mode reads this stored best into its best field.
		run(() -> Profile.instance.updateScore("survival", 40));
		startRound("survival");
		run(() -> {
			Survival mode = (Survival)Global.gameMode;
			assertEquals(40, mode.best);
			DumpsterDump dump = (DumpsterDump)Global.worldController.getLevel();
			FoodBucket<Food> bucket = dump.getFoodBucket();
			dump.spawnFood();
			Food meal = null;
			// Keeps the first plain food as the meal and destroys pills, poison and every other
			// food, so only the meal can be eaten.
			for (Food food : bucket.getActiveItems())
				if (food.isPill() || food.isPoison() || meal != null) food.destroy();
				else meal = food;
			// 299 expired foods plus the meal make the 300; the mode is not complete until the
			// meal itself is eaten.
			while (bucket.getExpiredCount() < 299)
				bucket.foodExpire();
			assertFalse(mode.isComplete());
			meal.position.set(dump.getMonster().position);
			float score = Global.score;
			dump.update(0.01f);
			assertTrue(meal.isDestroyed());
			assertTrue(mode.isComplete());
			assertEquals(score + 3, Global.score, 0);
		});
	}
}
