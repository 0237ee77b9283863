/*
 * End-to-end checks of a round. Most tests start a mode with startKnownRound, so no quick help
 * appears. They then drive the dump, its food bucket and the world controller directly inside run
 * steps, and use frames, key taps, clicks and pixel reads for what the player sees. Screen points
 * are world points projected through Touch and flipped to y down before they go to the input calls
 * or the pixel reads.
 */
package com.quadavo.littercritters.screens;

import static com.quadavo.littercritters.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.quadavo.littercritters.AdsManager;
import com.quadavo.littercritters.GameHarness;
import com.quadavo.littercritters.dump.DumpsterDump;
import com.quadavo.littercritters.food.Food;
import com.quadavo.littercritters.food.FoodBucket;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.game.WorldController;
import com.quadavo.littercritters.game.mode.TimeTrial;
import com.quadavo.littercritters.monster.Monster;
import com.quadavo.littercritters.screens.stage.GameEndStage;
import com.quadavo.littercritters.ui.elements.Wave;
import com.quadavo.littercritters.util.Touch;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

/** A round, from the mode screen to the end screen, played through the window's input. */
@SuppressWarnings("unchecked")
public class RoundTest {
	@Before
	public void menu () throws Exception {
		toMenu();
	}

	/**
	 * The level of the current round, which in both modes tested here is a DumpsterDump.
	 */
	private static DumpsterDump dump () {
		return (DumpsterDump)Global.worldController.getLevel();
	}

	/** The food in the air, after all that was there is gone. */
	private static Array<Food> freshFood () {
		FoodBucket<Food> bucket = dump().getFoodBucket();
		for (Food food : bucket.getActiveItems())
			food.destroy();
		// Everything in flight was destroyed first, so the 2 s update lets the dump throw a new
		// wave with nothing left over. aRoundThrowsFood shows that 1.5 s brings no food and 2 s
		// does.
		dump().update(2f);
		return bucket.getActiveItems();
	}

	/**
	 * Spawns waves until some active food passes the test, giving up after 1000 waves, since one
	 * wave need not hold the wanted kind.
	 */
	private static Food thrownUntil (java.util.function.Predicate<Food> wanted) {
		for (int i = 0; i < 1000; i++) {
			dump().spawnFood();
			for (Food food : (Array<Food>)dump().getFoodBucket().getActiveItems())
				if (wanted.test(food)) return food;
		}
		throw new AssertionError("never thrown");
	}

	private static Vector2 onScreen (Vector2 world) {
		Vector2 at = Touch.project(world);
		// Flips the projected y against the window height, giving the y-down coordinates used by
		// the input calls and pixel reads.
		return at.set(at.x, Gdx.graphics.getHeight() - at.y);
	}

	private static Color colorOf (TextureRegion region) throws Exception {
		// Takes the colour at the middle of the region in the sprite sheet, to compare with what
		// the window shows.
		return GameHarness.colorOf("images/critters.png", region.getRegionX() + region.getRegionWidth() / 2,
			region.getRegionY() + region.getRegionHeight() / 2);
	}

	private static Color dumpsterPixel () throws Exception {
		// The screen point is worked out on the game's thread; pixel then renders a fresh frame
		// and reads the colour at that point.
		Vector2 at = call(() -> onScreen(dump().getMonster().position));
		return pixel((int)at.x, (int)at.y);
	}

	private static boolean onEndScreen () {
		return input() instanceof GameEndStage;
	}

	@Test
	public void aRoundThrowsFoodThatIsFlungIntoTheDumpsterAndEaten () throws Exception {
		startKnownRound("timetrial");
		run(() -> {
			FoodBucket<Food> bucket = dump().getFoodBucket();
			freshFood();
			for (Food food : bucket.getActiveItems())
				food.destroy();
			// After the clearing, 1.5 s of update brings no new food; 0.5 s more, 2 s in all,
			// brings at least two.
			dump().update(1.5f);
			assertEquals(0, bucket.getActiveItems().size);
			dump().update(0.5f);
			assertTrue(bucket.getActiveItems().size >= 2);
			// Each thrown food starts 3 units left or right of centre and moves toward the other
			// side, so the sign of its x velocity is opposite to the sign of its x.
			for (int i = 0; i < 5; i++)
				dump().spawnFood();
			Array<Food> thrown = new Array<Food>();
			for (Food food : bucket.getActiveItems()) {
				assertEquals(3, Math.abs(food.position.x), 0);
				assertEquals(-Math.signum(food.position.x), Math.signum(food.getVelocity().x), 0);
				if (!food.isPill() && !food.isPoison()) thrown.add(food);
			}

			WorldController world = Global.worldController;
			Food grabbed = thrown.pop();
			// Placed at (0, 1) so that a touch at its projected screen point lands on it.
			grabbed.position.set(0, 1);
			Vector2 at = onScreen(grabbed.position);
			// A touch on the food and then drags make it follow the finger: after each update, its
			// position is the unprojected drag point.
			world.touchDown((int)at.x, (int)at.y, 0, 0);
			world.touchDragged((int)at.x + 10, (int)at.y, 0);
			world.update(0.1f);
			assertEquals(Touch.unproject(new Vector3(at.x + 10, at.y, 0)), grabbed.position);
			world.touchDragged((int)at.x + 40, (int)at.y, 0);
			world.update(0.1f);
			assertEquals(Touch.unproject(new Vector3(at.x + 40, at.y, 0)), grabbed.position);
			// The drag moved right, so the food took a positive x velocity.
			assertTrue(grabbed.getVelocity().x > 0);
			// With 0.1 plus 0.1 plus 0.3, 0.5 s have been held, past the 0.4 s limit. So the food
			// lets go, and the drag to +100 no longer moves it there.
			for (int i = 0; i < 3; i++)
				world.update(0.1f);
			assertFalse(grabbed.isLocked());
			world.touchDragged((int)at.x + 100, (int)at.y, 0);
			world.update(0.1f);
			assertNotEquals(Touch.unproject(new Vector3(at.x + 100, at.y, 0)), grabbed.position);
			world.touchUp((int)at.x + 100, (int)at.y, 0, 0);

			Monster dumpster = dump().getMonster();
			Food meal = thrown.pop();
			// Only the meal is left, so the one update has nothing else to eat, and the score and
			// size changes come from it alone.
			for (Food other : bucket.getActiveItems())
				if (other != meal) other.destroy();
			float score = Global.score, size = dumpster.getScale().x;
			meal.position.set(dumpster.position);
			dump().update(0.01f);
			assertTrue(meal.isDestroyed());
			// 3 points and 0.005 more scale per meal, the same figures FoodTest checks on a bare
			// dumpster.
			assertEquals(score + 3, Global.score, 0);
			assertEquals(size + 0.005f, dumpster.getScale().x, 1e-5f);
			assertTrue(Global.isChewing());

			Food left = freshFood().first();
			int expired = bucket.getExpiredCount();
			// A food that is never eaten survives 5.4 s more of bucket update and is gone after
			// 0.2 s more, and the expired count rises.
			bucket.update(5.4f);
			assertFalse(left.isDestroyed());
			bucket.update(0.2f);
			assertTrue(left.isDestroyed());
			assertTrue(bucket.getExpiredCount() > expired);

			int arrows = Global.barrierManager.getActiveBarriers().size;
			// Pointer 1 acts as a second finger. Its drag from (100, 300) to (200, 300), with 0.15
			// s of update in between, adds exactly one active barrier.
			world.touchDown(100, 300, 1, 0);
			world.touchDragged(200, 300, 1);
			world.update(0.15f);
			world.touchUp(200, 300, 1, 0);
			assertEquals(arrows + 1, Global.barrierManager.getActiveBarriers().size);
		});
		// Once the round is running, the window point (45, 30) shows the middle colour of the
		// sweet1 fruit sprite.
		assertTrue(near(colorOf(Assets.instance.fruit.sweet1), pixel(45, 30)));
	}

	@Test
	public void aFadingWaveLabelLeavesTheSharedFontAsItWas () throws Exception {
		run(() -> {
			// The wave draws with the shared default font, so after its renderUI the font's colour
			// has to equal the colour it had before.
			BitmapFont font = Assets.instance.fonts.defaultNormal;
			Color before = font.getColor().cpy();
			Wave wave = new Wave();
			wave.update(0.5f);
			SpriteBatch batch = new SpriteBatch();
			batch.begin();
			wave.renderUI(batch);
			batch.end();
			batch.dispose();
			assertEquals(before, font.getColor());
		});
	}

	@Test
	public void aPillSlowsTheRoundAndPoisonEndsIt () throws Exception {
		startKnownRound("timetrial");
		run(() -> {
			Food food = freshFood().first();
			// food is an ordinary food from a fresh wave. Every other active food is destroyed, so
			// only these two stay in play.
			Food pill = thrownUntil(Food::isPill);
			for (Food other : (Array<Food>)dump().getFoodBucket().getActiveItems())
				if (other != pill && other != food) other.destroy();
			pill.position.set(dump().getMonster().position);
			food.position.set(0, 2);
			dump().update(0.01f);
			assertTrue(Global.isSlow());
			// While slowed, a velocity of 1 over 0.1 s moves the food 0.02 instead of 0.1, so the
			// world runs at a fifth of its normal speed.
			food.setVelocity(1, 0);
			float x = food.position.x;
			dump().update(0.1f);
			assertEquals(x + 0.02f, food.position.x, 1e-4f);
		});
		// While slowed, the dumpster is drawn with one of its four fuzzy frames, whichever the
		// animation has reached.
		Color fuzzy = dumpsterPixel();
		assertTrue(near(fuzzy, colorOf(Assets.instance.monsters.dumpsterfuzzyidle1)) || near(fuzzy, colorOf(Assets.instance.monsters.dumpsterfuzzyidle2))
			|| near(fuzzy, colorOf(Assets.instance.monsters.dumpsterfuzzyeating1)) || near(fuzzy, colorOf(Assets.instance.monsters.dumpsterfuzzyeating2)));

		run(() -> {
			Food poison = thrownUntil(Food::isPoison);
			poison.position.set(dump().getMonster().position);
			dump().update(0.01f);
			assertTrue(Global.isPoisoned());
		});
		// Once poisoned, the dumpster is drawn with the poisoned sprite.
		assertTrue(near(dumpsterPixel(), colorOf(Assets.instance.monsters.dumpsterpoisoned)));
		run(() -> {
			// Steps of 0.15 s run until the game is over, with a 5 s cap. The time waited must
			// match the poison time left to within about one step; for example, 2.9 s left ends
			// after 20 steps, or 3.0 s.
			float left = Global.poisonedTime, waited = 0;
			assertTrue(left > 2.4f);
			while (!Global.gameOver() && waited < 5) {
				Global.worldController.update(0.15f);
				waited += 0.15f;
			}
			assertEquals(left, waited, 0.16f);
		});
		// Two frames let the game notice the loss and put up the end stage, which then takes the
		// input.
		frames(2);
		assertTrue(onEndScreen());
		assertTrue(call(() -> labels().contains("You Lost, Try Again...", false)));
	}

	@Test
	public void timeTrialIsWonAtZeroAndSurvivalEndsAfter300Expired () throws Exception {
		startKnownRound("timetrial");
		// 89 s of the 90 s trial keeps the round going; the last 1 s brings the time to 0 and ends
		// it as a win.
		run(() -> Global.gameMode.update(89));
		frames(2);
		assertTrue(input() instanceof InputMultiplexer);
		run(() -> Global.gameMode.update(1));
		frames(2);
		assertTrue(onEndScreen());
		assertTrue(call(() -> labels().contains("Congratulations! You won...", false)));

		toMenu();
		startKnownRound("survival");
		run(() -> {
			// 299 expired foods leave the survival round running; the 300th ends it.
			for (int i = 0; i < 299; i++)
				dump().getFoodBucket().foodExpire();
		});
		frames(2);
		assertTrue(input() instanceof InputMultiplexer);
		run(() -> dump().getFoodBucket().foodExpire());
		frames(2);
		assertTrue(onEndScreen());
	}

	@Test
	public void pauseStopsTheWorldAndOffersResumeReplayAndMenu () throws Exception {
		startKnownRound("timetrial");
		click("pausebutton");
		assertTrue(Global.isPaused());
		// gameTime is read before and after five frames to show that frames while paused add no
		// time.
		float time = call(() -> Global.gameTime);
		frames(5);
		assertEquals(time, call(() -> Global.gameTime), 0);
		click("resumebutton");
		assertFalse(Global.isPaused());

		// During a round, Backspace toggles pause on and off.
		key(GLFW.GLFW_KEY_BACKSPACE);
		assertTrue(Global.isPaused());
		key(GLFW.GLFW_KEY_BACKSPACE);
		assertFalse(Global.isPaused());

		run(() -> {
			// instantreplay restarts the round. The score goes back to 0 and the timer is full
			// again: without the restart, 80 s plus 80 s would have ended a 90 s trial.
			Global.score = 9;
			Global.gameMode.update(80);
		});
		click("pausebutton");
		click("instantreplay");
		assertFalse(Global.isPaused());
		assertEquals(0, Global.score, 0);
		run(() -> Global.gameMode.update(80));
		frames(2);
		assertTrue(input() instanceof InputMultiplexer);

		click("pausebutton");
		click("menubutton");
		assertTrue(call(() -> button("play") != null));
	}

	@Test
	public void theEndScreenShowsTheScoreThenReplaysOrContinues () throws Exception {
		// No best is stored yet, so the quick help is passed through and 21 becomes the new best.
		startRound("timetrial");
		run(() -> {
			Global.score = 21;
			Global.gameMode.update(90);
		});
		frames(2);
		assertTrue(call(() -> labels().contains("Score: 21", false) && labels().contains("Best: 21", false)));
		assertTrue(call(() -> button("newscore") != null && !button("replay").isVisible()));
		// The replay and next buttons appear only after a delay; 5.5 s of real time waits it out.
		Thread.sleep(5500);
		assertTrue(call(() -> button("replay").isVisible() && button("nextbutton").isVisible()));
		click("replay");
		assertTrue(input() instanceof InputMultiplexer);
		assertTrue(Global.gameMode instanceof TimeTrial);
		assertEquals(0, Global.score, 0);

		// Setting the round not alive loses it. 6 is below the best of 21, so no newscore button
		// appears and the best stays 21.
		run(() -> {
			Global.score = 6;
			Global.setAlive(false);
		});
		frames(2);
		assertTrue(call(() -> labels().contains("You Lost, Try Again...", false) && labels().contains("Best: 21", false)));
		assertNull(call(() -> button("newscore")));
		Thread.sleep(5500);
		click("nextbutton");
		assertTrue(call(() -> button("play") != null));
	}

	@Test
	public void bestScoresAreKeptPerModeInThePreferencesFile () throws Exception {
		startKnownRound("survival");
		run(() -> {
			Global.score = 30;
			Global.setAlive(false);
		});
		frames(2);
		// Reads back the preferences file that the desktop backend writes under the user's home:
		// the survival best is saved as 30, and the time trial entry is still 0.
		File file = new File(System.getProperty("user.home"), ".prefs/littercritter.prefs");
		Lwjgl3Preferences saved = new Lwjgl3Preferences(new Lwjgl3FileHandle(file, FileType.Absolute));
		assertEquals(30, saved.getInteger("survival"));
		assertEquals(0, saved.getInteger("timetrial"));
	}

	@Test
	public void keysRestartFollowAndZoom () throws Exception {
		startKnownRound("timetrial");
		run(() -> Global.score = 9);
		// R restarts the round, and Enter toggles whether the camera follows its target. Comma
		// held zooms out and period held zooms back in; slash resets the zoom to exactly 1.
		key(GLFW.GLFW_KEY_R);
		assertEquals(0, Global.score, 0);
		key(GLFW.GLFW_KEY_ENTER);
		assertFalse(call(() -> Global.cameraHelper.hasTarget()));
		key(GLFW.GLFW_KEY_ENTER);
		assertTrue(call(() -> Global.cameraHelper.hasTarget()));

		hold(GLFW.GLFW_KEY_COMMA, 10);
		float zoomedOut = call(() -> Global.worldCamera.zoom);
		assertTrue(zoomedOut > 1);
		hold(GLFW.GLFW_KEY_PERIOD, 5);
		assertTrue(call(() -> Global.worldCamera.zoom) < zoomedOut);
		key(GLFW.GLFW_KEY_SLASH);
		assertEquals(1, call(() -> Global.worldCamera.zoom), 0);
	}

	@Test
	public void aRoundForcesAnAdThatTheEndScreenShowsAndTheTimerTicks () throws Exception {
		// Loading and showing one ad first means the round itself has to force a fresh one, which
		// is loaded by the time the round is running.
		run(() -> {
			AdsManager.instance.forceNew();
			AdsManager.instance.loadAd();
			AdsManager.instance.showAd();
		});
		startRound("timetrial");
		assertEquals(AdsManager.Status.LOADED, AdsManager.instance.status);
		run(() -> Global.setAlive(false));
		// After its delay, the end screen shows the loaded ad, logs the interstitial and leaves
		// the manager unloaded, still so after the replay.
		Thread.sleep(5500);
		assertEquals(AdsManager.Status.UNLOADED, AdsManager.instance.status);
		assertTrue(log.contains("ActionResolver: interstitial shown"));
		click("replay");
		assertEquals(AdsManager.Status.UNLOADED, AdsManager.instance.status);

		// 29.5 s of manager time, plus about a second of real frames, passes the 30 s gap after
		// the show, so a new ad can load.
		run(() -> AdsManager.instance.update(29.5f));
		Thread.sleep(1000);
		assertTrue(call(() -> AdsManager.instance.loadAd()));
	}
}
