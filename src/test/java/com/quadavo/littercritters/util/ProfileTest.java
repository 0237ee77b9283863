/*
 * Each test starts from the menu and runs its checks inside run. Profile.updateScore returns true
 * only when the new score beats the stored best for that mode, and mode names match whatever their
 * case.
 */
package com.quadavo.littercritters.util;

import static com.quadavo.littercritters.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class ProfileTest {
	@Before
	public void menu () throws Exception {
		toMenu();
	}

	@Test
	public void onlyAHigherScoreIsKeptPerModeWhateverTheCase () throws Exception {
		run(() -> {
			// A mode with no stored score reads as 0, so a score of 0 is not higher and returns
			// false.
			assertFalse(Profile.instance.updateScore("timetrial", 0));
			assertTrue(Profile.instance.updateScore("TimeTrial", 12));
			// An equal score is not higher, so 12 is rejected after 12 was stored under
			// "TimeTrial".
			assertFalse(Profile.instance.updateScore("timetrial", 12));
			assertFalse(Profile.instance.updateScore("timetrial", 5));
			assertEquals(12, Profile.instance.getScore("TIMETRIAL"));
			assertTrue(Profile.instance.updateScore("timetrial", 13));
			assertEquals(13, Profile.instance.getScore("timetrial"));
			assertEquals(0, Profile.instance.getScore("survival"));
		});
	}
}
