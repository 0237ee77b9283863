/*
 * Singleton settings store over libGDX Preferences. load reads the FPS flag and skin index with
 * defaults and sets fixed volumes. save writes those two fields and flushes. The sound and music
 * flags are read straight from the store, and each toggle inverts its flag and then saves.
 */
package com.quadavo.littercritters.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences {
	public static final String TAG = GamePreferences.class.getName();
	public static final GamePreferences instance = new GamePreferences();
	
	public boolean showFpsCounter;
	public float volMusic;
	public float volSound;
	public int charSkin;
	private Preferences prefs;
	
	// singleton: prevent instantiation from other classes
	private GamePreferences() {
		// The instance is built when the class loads, so Gdx.app must exist before GamePreferences
		// is first used.
		prefs = Gdx.app.getPreferences(Constants.PREFERENCES);
	}
	
	public void load() {
		// The volumes are fixed here and save never writes them, so they are not kept between
		// runs.
		volSound = 1.0f;
		volMusic = 0.3f;
		showFpsCounter = prefs.getBoolean("showFpsCounter", false);
		charSkin = prefs.getInteger("charSkin", 0);
	}
	
	public void save() {
		// save writes the in-memory fields, so if load has not run, false and 0 overwrite any
		// stored values.
		prefs.putBoolean("showFpsCounter", showFpsCounter);
		prefs.putInteger("charSkin", charSkin);
		prefs.flush();
	}
	
	public boolean isSoundOn()
	{
		return prefs.getBoolean("sound", true);
	}
	public boolean isMusicOn()
	{
		return prefs.getBoolean("music", true);
	}
	
	public void toggleMusic()
	{
		prefs.putBoolean("music", !isMusicOn());
		save();
		// The toggled flag is flushed by save before AudioManager is told, so it reads the new
		// value.
		AudioManager.instance.onSettingsUpdated();
	}
	
	public void toggleSound()
	{
		prefs.putBoolean("sound", !isSoundOn());
		save();
	}
}
