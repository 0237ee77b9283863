/*
 * Each test starts back on the main menu with cleared preferences, then clicks buttons, taps keys
 * and reads pixels through GameHarness on the game's thread. Buttons are found by their skin style
 * name, so a toggle's current style shows its state; for example, menumusicon becomes
 * menumusicoff. Platform calls are checked by counting the ActionResolver lines the game logs.
 */
package com.quadavo.littercritters.screens;

import static com.quadavo.littercritters.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Mesh;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.game.mode.Survival;
import com.quadavo.littercritters.game.mode.TimeTrial;
import com.quadavo.littercritters.screens.stage.QuickHelpStage;
import com.quadavo.littercritters.util.GamePreferences;
import com.quadavo.littercritters.util.Profile;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

/** The main menu and the screens it leads to, played through the window's input. */
public class MenuTest {
	@Before
	public void menu () throws Exception {
		toMenu();
	}

	private static boolean onMenu () throws Exception {
		// The main menu is recognised by having both a play and a help button.
		return call(() -> button("play") != null && button("help") != null);
	}

	@Test
	public void startShowsTheMainMenuWithItsBackgroundAndMusic () throws Exception {
		// This is the window width set by the launcher's 540 by 960 windowed mode.
		assertEquals(540, (int)call(() -> Gdx.graphics.getWidth()));
		assertTrue(call(() -> Assets.instance.assetManager.isFinished()));
		assertTrue(call(() -> button("play") != null && button("rategame") != null && button("moregames") != null
			&& button("menumusicon") != null && button("menusoundon") != null));
		// Compares a point of the background image file with the window at the same point,
		// allowing 0.05 of difference per channel.
		assertTrue(near(colorOf("data/mainscreen.jpg", 500, 480), pixel(500, 480)));
		assertTrue(call(() -> Assets.instance.music.song01.isPlaying()));
	}

	@Test
	public void audioButtonsToggleMusicAndSoundAndSaveTheChoice () throws Exception {
		// Clicking the music-on button stops the song and changes the button to menumusicoff;
		// clicking that starts the song again.
		click("menumusicon");
		assertFalse(call(() -> Assets.instance.music.song01.isPlaying()));
		assertFalse(GamePreferences.instance.isMusicOn());
		click("menumusicoff");
		assertTrue(call(() -> Assets.instance.music.song01.isPlaying()));
		click("menusoundon");
		assertFalse(GamePreferences.instance.isSoundOn());
		assertTrue(call(() -> button("menusoundoff") != null));

		// A round's pause menu has the same music toggle, and the state set on the menu carries
		// over to it.
		startKnownRound("timetrial");
		click("pausebutton");
		click("menumusicon");
		assertFalse(call(() -> Assets.instance.music.song01.isPlaying()));
		assertTrue(call(() -> button("menumusicoff") != null));
	}

	@Test
	public void moreGamesAndRateGameReachThePlatform () throws Exception {
		click("moregames");
		click("rategame");
		// Each of the two buttons logs one ActionResolver line; toMenu cleared the log beforehand.
		assertEquals(2, log.stream().filter(line -> line.startsWith("ActionResolver")).count());
	}

	@Test
	public void helpShowsTheInstructionsUntilClosed () throws Exception {
		// Mesh.getManagedStatus lists the managed meshes. Every SpriteBatch owns one, so the text
		// before and after the visit shows whether a batch was left undisposed.
		String meshes = call(() -> Mesh.getManagedStatus());
		click("help");
		// The input processor is the anonymous QuickHelpStage declared inside HelpScreen, so its
		// enclosing class identifies the help screen.
		assertSame(HelpScreen.class, input().getClass().getEnclosingClass());
		assertTrue(near(colorOf("data/instructions.jpg", 270, 400), pixel(270, 400)));
		// Its onClosed puts up a new LevelSelectScreen, which onMenu recognises by its play and
		// help buttons.
		click("ok");
		assertTrue(onMenu());
		assertEquals("the menu left behind releases its batch", meshes, call(() -> Mesh.getManagedStatus()));
	}

	@Test
	public void playOffersTheModesAndGoesBack () throws Exception {
		click("play");
		assertTrue(call(() -> button("timetrial") != null && button("survival") != null));
		click("prevbutton");
		assertTrue(onMenu());
		click("play");
		// Backspace on the modes screen goes back just as prevbutton does.
		key(GLFW.GLFW_KEY_BACKSPACE);
		assertTrue(onMenu());
	}

	@Test
	public void quickHelpShowsUntilTheModesBestReaches15 () throws Exception {
		click("play");
		click("timetrial");
		// The cleared preferences leave a best of 0, below 15, so the quick help stage comes
		// first. After ok, the round's input is a multiplexer.
		assertTrue(input() instanceof QuickHelpStage);
		click("ok");
		assertTrue(input() instanceof InputMultiplexer);
		assertTrue(Global.gameMode instanceof TimeTrial);

		toMenu();
		// With a best of 15, the quick help is skipped and the round starts at once.
		run(() -> Profile.instance.updateScore("survival", 15));
		click("play");
		click("survival");
		assertTrue(input() instanceof InputMultiplexer);
		assertTrue(Global.gameMode instanceof Survival);
	}

	@Test
	public void platformCallsReachTheStandInWhichIsNotSignedIn () throws Exception {
		// Calls eleven platform methods of the game once each. The desktop resolver reports not
		// signed in, and each call logs one ActionResolver line.
		boolean signedIn = call(() -> {
			game.getLeaderboardGPGS("best");
			game.submitScoreGPGS(30, "best");
			game.unlockAchievementGPGS("first");
			game.notifyNotSignedin();
			game.loginGPGS();
			game.logoutGPGS();
			game.getAchievementsGPGS();
			game.incrementGamesCompleted();
			game.rateGame();
			game.showLeaderboard();
			return game.getSignedInGPGS();
		});
		assertFalse(signedIn);
		assertEquals(11, log.stream().filter(line -> line.startsWith("ActionResolver")).count());
	}
}
