/*
 * Unit-level checks of JunkFood and FoodBucket, run on the game's thread after a return to the
 * menu. Each test builds a fresh bucket, spawns a dumpster and resets the global round state.
 * Foods are thrown in the order obtain, spawn, then add, and are eaten by moving them onto the
 * dumpster before the bucket's collision check runs.
 */
package com.quadavo.littercritters.food;

import static com.quadavo.littercritters.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.monster.Dumpster;
import com.quadavo.littercritters.util.Touch;
import org.junit.Before;
import org.junit.Test;

/** Holding, eating and the special foods, on a dumpster and a bucket as a round makes them. */
public class FoodTest {
	private FoodBucket<JunkFood> bucket;
	private Dumpster dumpster;

	@Before
	public void menu () throws Exception {
		toMenu();
		run(() -> {
			bucket = new FoodBucket<JunkFood>() {
				@Override
				protected JunkFood generateNewObject () {
					return new JunkFood();
				}
			};
			dumpster = new Dumpster();
			dumpster.spawn();
			// Global.init runs before the three assignments, so the test's own values for poison,
			// slow time and score are the last ones written.
			Global.init();
			Global.isPoisoned = false;
			Global.slowTime = 0;
			Global.score = 0;
		});
	}

	private JunkFood thrown () {
		JunkFood food = bucket.obtain();
		// With zero velocity the food stays where it spawned until a test moves it.
		food.setVelocity(0, 0);
		food.spawn();
		bucket.add(food);
		return food;
	}

	private JunkFood eaten (JunkFood food) {
		// Placing the food exactly on the dumpster's position makes the collision check find an
		// overlap.
		food.position.set(dumpster.position);
		bucket.checkCollisionWithMonster(dumpster);
		return food;
	}

	@Test
	public void aFoodFollowsTheFingerHoldingItFor04sInAll () throws Exception {
		run(() -> {
			JunkFood food = thrown();
			Touch finger = new Touch(new Vector2(), new Vector2());
			finger.current = new Vector2(1, 1);
			food.lock(finger);
			// Unlocking with a different finger leaves the hold in place, which the next assertion
			// shows: the food still follows the first finger.
			food.unlock(new Touch(new Vector2(), new Vector2()));
			food.update(0.3f);
			assertEquals(finger.current, food.position);
			food.unlock(finger);
			assertFalse(food.isLocked());
			food.lock(finger);
			finger.current = new Vector2(1.5f, 1);
			food.update(0.1f);
			assertEquals(finger.current, food.position);
			assertEquals(15, food.getVelocity().x, 1e-3f);
			assertTrue(food.isLocked());
			// The time held adds up across both locks: 0.3 plus 0.1 is still within the limit, and
			// 0.01 more makes 0.41 s, past 0.4. So the food lets go and can never be locked again.
			food.update(0.01f);
			assertFalse(food.isLocked());
			assertFalse(food.canLock());
			finger.current = new Vector2(2, 1);
			// The bucket's lock pass skips a food whose canLock is false.
			bucket.lockFood(finger);
			assertFalse(food.isLocked());
		});
	}

	@Test
	public void eatenFoodScores3GrowsAndChewsUnlessPausedOrPoisoned () throws Exception {
		run(() -> {
			JunkFood food = eaten(thrown());
			assertTrue(food.isDestroyed());
			assertEquals(1, bucket.getExpiredCount());
			assertEquals(3, Global.score, 0);
			// One meal grows the dumpster's scale by 0.005, from 1 to 1.005.
			assertEquals(1.005f, dumpster.getScale().x, 1e-5f);
			assertTrue(Global.isChewing());

			// While the game is paused or the dumpster is poisoned, food is still destroyed on
			// contact, but neither the score nor the size changes.
			Global.pause();
			assertTrue(eaten(thrown()).isDestroyed());
			Global.resume();
			Global.poison(3);
			assertTrue(eaten(thrown()).isDestroyed());
			assertEquals(3, Global.score, 0);
			assertEquals(1.005f, dumpster.getScale().x, 1e-5f);

			// 200 direct grow calls take the scale from 1.005 to 1.505, which is 0.0025 per call.
			for (int i = 0; i < 200; i++)
				dumpster.grow();
			assertEquals(1.505f, dumpster.getScale().x, 1e-4f);
			// Cleared by hand so the poisoned flag does not stay set in the shared Global.
			Global.isPoisoned = false;
		});
	}

	@Test
	public void aFoodBackFromThePoolStartsFresh () throws Exception {
		run(() -> {
			JunkFood food = thrown();
			food.setOpacity(0.2f);
			food.setAngle(90);
			eaten(food);
			// cleanUp puts the eaten food back in the pool, so the next obtain hands back the same
			// object, reset to opacity 1 and angle 0.
			bucket.cleanUp();
			assertSame(food, bucket.obtain());
			assertFalse(food.isSpawned());
			assertEquals(1, food.getOpacity(), 0);
			assertEquals(0, food.getAngle(), 0);
		});
	}

	@Test
	public void aPillSlowsFor6sWithItsEffectAndPoisonStartsA3sCountdown () throws Exception {
		run(() -> {
			JunkFood pill = bucket.obtain();
			pill.turnPill();
			pill.setVelocity(0, 0);
			pill.spawn();
			bucket.add(pill);
			// Once spawned, a pill's particle effect is running and has a single emitter.
			assertTrue(pill.pfx.isStarted());
			assertEquals(1, pill.pfx.particleEffect.getEmitters().size);
			eaten(pill);
			// Eating the pill sets the slow timer to 6 s.
			assertEquals(6, Global.slowTime, 0);

			JunkFood poison = thrown();
			poison.turnPoison();
			eaten(poison);
			assertTrue(Global.isPoisoned());
			assertEquals(3, Global.poisonedTime, 0);
			// Poison gives no points and no growth: the score stays 0 and the scale stays 1.
			assertEquals(0, Global.score, 0);
			assertEquals(1, dumpster.getScale().x, 0);
			Global.isPoisoned = false;
		});
	}
}
