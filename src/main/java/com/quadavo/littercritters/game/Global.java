/*
 * Process-wide static game state: the pause, abort and overlay flags, the game-over flag, and
 * three effect timers that updateTime counts down to zero. It also holds shared references to the
 * world controller, renderer, cameras and managers, which dispose releases and clears.
 */
package com.quadavo.littercritters.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.quadavo.littercritters.game.level.Difficulty;
import com.quadavo.littercritters.game.mode.GameMode;
import com.quadavo.littercritters.indicator.IndicatorManager;
import com.quadavo.littercritters.particlefx.ParticleManager;
import com.quadavo.littercritters.ui.UIManager;
import com.quadavo.littercritters.util.CameraHelper;

public final class Global {
	/**
	 * poison sets this to true, and nothing in this class sets it back to false. The end of the
	 * timer is reported separately by isPoisonedComplete.
	 */
	public static boolean isPoisoned;
	public static float chewTime;
	public static float slowTime;
	public static float poisonedTime;
	
	public static float gameTime = 0.0f;
	private static boolean paused;
	private static boolean gameover = false;
	public static boolean isNewGame;
	public static int waves = 0;
	public static int maxWave = 0;
	
	public static ParticleManager particleManager;
	public static UIManager uiManager;
	public static IndicatorManager barrierManager;
	
	public static boolean overlayed;
	public static boolean aborted;
	
	public static CameraHelper cameraHelper;
	public static OrthographicCamera worldCamera;
	public static OrthographicCamera GUIcamera;
	public static WorldController worldController;
	public static WorldRenderer worldRenderer;
	
	public static float score;
	
	
	public static GameMode gameMode;
	
	public static boolean signinNotified = false;
	
	public static boolean gameOver() {
		return gameover;
	}
	
	public static float getGameTime() {
		return gameTime;
	}
		
	public static void pause() {
		paused = true;
	}
	
	public static void resume() {
		paused = false;
	}
	
	public static boolean isPaused() {
		return paused;
	}
	
	/**
	 * Unlike resume, this also clears the aborted flag.
	 */
	public static void play() {
		aborted = false;
		paused = false;
	}
	
	public static void togglePlay() {
		if(isPaused()) {
			play();
		}else {
			pause();
		}
	}
	
	public static void abort() {
		aborted = true;
	}
	
	public static boolean isAborted() {
		return aborted;
	}
	
	/**
	 * worldController, worldRenderer, particleManager and uiManager must all be non-null, because
	 * each is disposed before the references are nulled.
	 */
	public static void dispose() {
		worldController.dispose();
		worldRenderer.dispose();
		particleManager.dispose();
		uiManager.dispose();
		
		worldController = null;
		worldRenderer = null;
		worldCamera = null;
		GUIcamera = null;
		cameraHelper = null;
		particleManager = null;
		uiManager = null;
		
		// Only a request that the JVM may honour or ignore.
		System.gc();
	}
	
	/**
	 * Clears the three flags only. The timers, the game-over flag and the wave counters keep their
	 * values.
	 */
	public static void init() {
		aborted = false;
		paused = false;
		overlayed = false;
	}
	
	public static void setConfig(Difficulty config) {
		
	}
	
	public static boolean isOverLayed() {
		return overlayed;
	}
	
	public static void overlay() {
		overlayed = true;
	}
	
	public static void removeOverlay() {
		overlayed = false;
	}
	
	/**
	 * Each timer is clamped at zero. With chewTime 0.3 and a delta of 0.5, the value becomes -0.2,
	 * is clamped to 0, and isChewing turns false.
	 */
	public static void updateTime(float deltaTime) {
		chewTime -= deltaTime;
		slowTime -= deltaTime;
		poisonedTime -= deltaTime;
		
		if(chewTime < 0) {
			chewTime = 0;
		}
		
		if(slowTime < 0) {
			slowTime = 0;
		}
		
		if(poisonedTime < 0) {
			poisonedTime = 0;
		}
	}
	
	public static boolean isChewing() {
		return chewTime > 0;
	}
	
	public static boolean isSlow() {
		return slowTime > 0;
	}
	
	/**
	 * Also true before any poisoning, since the timer is then zero.
	 */
	public static boolean isPoisonedComplete() {
		return poisonedTime <= 0;
	}
	
	public static boolean isPoisoned() {
		return isPoisoned;
	}
	
	/**
	 * Replaces the remaining time rather than adding to it. Calling slowDown(2) with 1 second left
	 * leaves 2.
	 */
	public static void slowDown(float time) {
		slowTime = time;
	}
	
	public static void poison(float time) {
		poisonedTime = time;
		isPoisoned = true;
	}

	/**
	 * Stores the inverse, so setAlive(false) makes gameOver return true.
	 */
	public static void setAlive(boolean state) {
		gameover = !state;
	}
}
