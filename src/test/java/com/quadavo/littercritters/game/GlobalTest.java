/*
 * Checks Global's timers on the game's thread. One updateTime step lowers the chew, slow and
 * poison times together and clamps each at 0.
 */
package com.quadavo.littercritters.game;

import static com.quadavo.littercritters.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class GlobalTest {
	@Before
	public void menu () throws Exception {
		toMenu();
	}

	@Test
	public void chewSlowAndPoisonTimersCountDownAndStopAt0 () throws Exception {
		run(() -> {
			Global.chewTime = 0.05f;
			Global.slowDown(6);
			Global.poison(3);
			// After 0.1 s, chew time 0.05 drops to 0 rather than going negative, slow time goes
			// from 6 to 5.9, and poison time from 3 to 2.9.
			Global.updateTime(0.1f);
			assertEquals(0, Global.chewTime, 0);
			assertFalse(Global.isChewing());
			assertEquals(5.9f, Global.slowTime, 1e-5f);
			assertFalse(Global.isPoisonedComplete());
			Global.updateTime(3);
			assertEquals(0, Global.poisonedTime, 0);
			assertTrue(Global.isPoisonedComplete());
			assertTrue(Global.isPoisoned());
			// slowDown replaces the time left instead of adding to it: the 2.9 s remaining becomes
			// 1, not 3.9.
			Global.slowDown(1);
			assertEquals(1, Global.slowTime, 0);
			Global.updateTime(2);
			assertEquals(0, Global.slowTime, 0);
			assertFalse(Global.isSlow());
			Global.isPoisoned = false;
		});
	}
}
