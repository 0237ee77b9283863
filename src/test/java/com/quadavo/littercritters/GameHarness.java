package com.quadavo.littercritters;

import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Keyboard;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationLogger;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.quadavo.littercritters.desktop.DesktopLauncher;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.util.Constants;
import com.quadavo.littercritters.util.Profile;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Starts the game once, from the desktop launcher, and drives it on its own thread: the tests'
 * steps run between two frames, as the game's input does.
 */
public final class GameHarness {
	public static CrittersGame game;
	/** What the game logged, as "tag: message". */
	public static final List<String> log = new CopyOnWriteArrayList<>();
	private static volatile Throwable crash;

	public interface Step {
		void run () throws Exception;
	}

	public static synchronized void start () throws Exception {
		if (game != null) return;
		if (crash != null) throw new AssertionError("the game did not start", crash);
		Thread thread = new Thread(() -> {
			try {
				DesktopLauncher.main(new String[0]);
			} catch (Throwable t) {
				crash = t;
			}
		}, "game");
		thread.setDaemon(true);
		thread.start();
		long end = System.currentTimeMillis() + 60000;
		while (Gdx.app == null || call(() -> Gdx.input.getInputProcessor() == null)) {
			if (System.currentTimeMillis() > end) crash = new AssertionError("no main menu within a minute");
			if (crash != null) throw new AssertionError("the game did not start", crash);
			Thread.sleep(100);
		}
		game = call(() -> {
			Gdx.app.setApplicationLogger(new Lwjgl3ApplicationLogger() {
				@Override
				public void log (String tag, String message) {
					log.add(tag + ": " + message);
					super.log(tag, message);
				}
			});
			return (CrittersGame)Gdx.app.getApplicationListener();
		});
	}

	/** Runs the task on the game's thread before the next frame, and hands back its result. */
	public static <T> T call (Callable<T> task) throws Exception {
		if (crash != null) throw new AssertionError("the game stopped", crash);
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(task.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		try {
			return result.get(20, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			if (e.getCause() instanceof Exception) throw (Exception)e.getCause();
			throw (Error)e.getCause();
		} catch (TimeoutException e) {
			throw new AssertionError("the game stopped", crash);
		}
	}

	public static void run (Step step) throws Exception {
		call(() -> {
			step.run();
			return null;
		});
	}

	public static void frames (int count) throws Exception {
		for (int i = 0; i < count; i++)
			call(() -> null);
	}

	/** Back to the main menu, as the splash leaves it, with no saved settings or scores. */
	public static void toMenu () throws Exception {
		start();
		run(() -> {
			Gdx.app.getPreferences(Constants.PREFERENCES).clear();
			game.loadLevelSelectScreen();
		});
		frames(2);
		log.clear();
	}

	/** Starts a round of the mode from the main menu, past its quick help if it shows. */
	public static void startRound (String mode) throws Exception {
		click("play");
		click(mode);
		if (call(() -> button("ok") != null)) click("ok");
	}

	/** Starts a round of the mode as a player who knows it already. */
	public static void startKnownRound (String mode) throws Exception {
		run(() -> Profile.instance.updateScore(mode, 15));
		startRound(mode);
	}

	public static InputProcessor input () {
		return Gdx.input.getInputProcessor();
	}

	/** The stage that takes the input now; in a round, the in-game overlay. */
	public static Stage stage () {
		InputProcessor input = input();
		if (input instanceof InputMultiplexer) {
			Array<InputProcessor> processors = ((InputMultiplexer)input).getProcessors();
			input = processors.peek();
		}
		return (Stage)input;
	}

	/** The current stage's button with the skin style of that name, or null. */
	public static Button button (String style) {
		Button.ButtonStyle wanted = Assets.instance.levelSelectSkin.skin.get(style, Button.ButtonStyle.class);
		for (Actor actor : actors(stage().getRoot(), new Array<Actor>()))
			if (actor instanceof Button && ((Button)actor).getStyle() == wanted) return (Button)actor;
		return null;
	}

	public static Array<String> labels () {
		Array<String> texts = new Array<String>();
		for (Actor actor : actors(stage().getRoot(), new Array<Actor>()))
			if (actor instanceof Label) texts.add(((Label)actor).getText().toString());
		return texts;
	}

	private static Array<Actor> actors (Group group, Array<Actor> found) {
		for (Actor actor : group.getChildren()) {
			found.add(actor);
			if (actor instanceof Group) actors((Group)actor, found);
		}
		return found;
	}

	/** Presses and releases the mouse on the middle of the button, where the player sees it. */
	public static void click (String style) throws Exception {
		run(() -> {
			Button button = button(style);
			assertNotNull(style, button);
			Vector2 at = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
			stage().stageToScreenCoordinates(at);
			InputProcessor input = input();
			input.touchDown((int)at.x, (int)at.y, 0, Input.Buttons.LEFT);
			input.touchUp((int)at.x, (int)at.y, 0, Input.Buttons.LEFT);
		});
		frames(2);
	}

	/** Taps a key on the window's keyboard (a GLFW key code). */
	public static void key (int glfwKey) throws Exception {
		hold(glfwKey, 1);
	}

	public static void hold (int glfwKey, int frames) throws Exception {
		run(() -> Keyboard.press(glfwKey));
		frames(frames);
		run(() -> Keyboard.release(glfwKey));
		frames(2);
	}

	/** Renders a frame and reads the colour it shows at a window point (y down). */
	public static Color pixel (int x, int y) throws Exception {
		return call(() -> {
			game.render();
			Pixmap pixmap = Pixmap.createFromFrameBuffer(x, Gdx.graphics.getBackBufferHeight() - 1 - y, 1, 1);
			Color color = new Color(pixmap.getPixel(0, 0));
			pixmap.dispose();
			return color;
		});
	}

	/** The colour of an image file at a point of it. */
	public static Color colorOf (String image, int x, int y) throws Exception {
		return call(() -> {
			Pixmap pixmap = new Pixmap(Gdx.files.internal(image));
			Color color = new Color(pixmap.getPixel(x, y));
			pixmap.dispose();
			return color;
		});
	}

	public static boolean near (Color a, Color b) {
		return Math.abs(a.r - b.r) < 0.05f && Math.abs(a.g - b.g) < 0.05f && Math.abs(a.b - b.b) < 0.05f;
	}
}
