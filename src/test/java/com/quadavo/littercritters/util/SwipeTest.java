/*
 * Checks that TouchPoint drops arrows into Global.barrierManager only when enough time and
 * distance separate them and the game is alive. Also checks how IndicatorManager bounds barrier
 * points. Each test starts from the menu.
 */
package com.quadavo.littercritters.util;

import static com.quadavo.littercritters.GameHarness.*;
import static org.junit.Assert.*;

import com.quadavo.littercritters.dump.DumpsterDump;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.indicator.IndicatorManager;
import org.junit.Before;
import org.junit.Test;

/** A swipe leaves arrows, each costing barrier points. */
public class SwipeTest {
	@Before
	public void menu () throws Exception {
		toMenu();
	}

	@Test
	public void anArrowNeedsAtLeast01sAnd02UnitsFromTheLastOne () throws Exception {
		run(() -> {
			// Arrows from the swipe land in Global.barrierManager, so this is the list the asserts
			// count.
			IndicatorManager arrows = Global.barrierManager = new IndicatorManager();
			Global.setAlive(true);
			DumpsterDump dump = new DumpsterDump();
			TouchPoint swipe = new TouchPoint();
			swipe.touchDown(0, 0, 0);
			// The third argument is an absolute time. At 0.05 s the 0.5 units come too soon, and
			// at 0.1 s the 0.15 units are too short, so no arrow is made.
			swipe.updateTouchPoint(dump, 0.5f, 0, 0.05f);
			swipe.updateTouchPoint(dump, 0.15f, 0, 0.1f);
			assertEquals(0, arrows.barriers.size);
			swipe.updateTouchPoint(dump, 0.3f, 0, 0.1f);
			assertEquals(1, arrows.barriers.size);
			// Distance is measured from the last arrow (x 0.3, t 0.1). x 0.6 at 0.15 s is too
			// soon, and x 0.45 at 0.25 s is only 0.15 units. x 0.6 at 0.25 s gives 0.3 units after
			// 0.15 s, making the second arrow.
			swipe.updateTouchPoint(dump, 0.6f, 0, 0.15f);
			swipe.updateTouchPoint(dump, 0.45f, 0, 0.25f);
			assertEquals(1, arrows.barriers.size);
			swipe.updateTouchPoint(dump, 0.6f, 0, 0.25f);
			assertEquals(2, arrows.barriers.size);

			// Once not alive, a move of 1.4 units 19.75 s later adds nothing.
			Global.setAlive(false);
			swipe.updateTouchPoint(dump, 2, 0, 20);
			assertEquals(2, arrows.barriers.size);
		});
	}

	@Test
	public void barrierPointsStayAtOrAbove0AndRegenerateUpTo400 () throws Exception {
		run(() -> {
			IndicatorManager arrows = new IndicatorManager();
			arrows.setBarrierPoints(1);
			// Taking 5 from 1 stops at 0 rather than going negative.
			arrows.takeBarrierPoints(5);
			assertEquals(0, arrows.getBarrierPoints(), 0);
			arrows.increaseBarrierPoints(399);
			assertEquals(399, arrows.getBarrierPoints(), 0);
			// increaseBarrierPoints caps at 400, but addBarrierPoints below goes past it. 3 points
			// still count as too few.
			arrows.increaseBarrierPoints(2);
			assertEquals(400, arrows.getBarrierPoints(), 0);
			arrows.addBarrierPoints(10);
			assertEquals(410, arrows.getBarrierPoints(), 0);
			arrows.setBarrierPoints(3);
			assertFalse(arrows.hasBarrierPoints());
		});
	}
}
