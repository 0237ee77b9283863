/*
 * Checks AdsManager's cycle on the game's thread. After forceNew, an ad loads at once and can be
 * shown only once. The next load succeeds only when 30 seconds of update time have passed since
 * the show: 29 is not enough, 29 plus 1 is.
 */
package com.quadavo.littercritters;

import static com.quadavo.littercritters.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class AdsManagerTest {
	@Before
	public void menu () throws Exception {
		toMenu();
	}

	@Test
	public void aNewAdLoadsAtOnceIsShownOnceAndTheNextLoadsOnly30sAfterTheShow () throws Exception {
		run(() -> {
			AdsManager ads = AdsManager.instance;
			ads.forceNew();
			assertFalse(ads.showAd());
			assertTrue(ads.loadAd());
			ads.update(30);
			assertFalse(ads.loadAd());
			assertTrue(ads.showAd());
			assertFalse(ads.showAd());
			ads.update(29);
			assertFalse(ads.loadAd());
			ads.update(1);
			assertTrue(ads.loadAd());
		});
	}
}
