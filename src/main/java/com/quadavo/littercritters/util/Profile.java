/*
 * Best-score store keyed by lower-cased level name, in the same preferences file as
 * GamePreferences. updateScore writes and flushes only when the new score is strictly higher, and
 * returns whether it did; with 120 stored, a new 120 returns false and writes nothing. load does
 * nothing.
 */
package com.quadavo.littercritters.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Profile {
	public static final String TAG = Profile.class.getName();
	public static final Profile instance = new Profile();

	private Preferences prefs;

	// singleton: prevent instantiation from other classes
	private Profile() {
		prefs = Gdx.app.getPreferences(Constants.PROFILE);
	}

	public void load() {

	}

	public void save() {
		prefs.flush();
	}

	public boolean updateScore(String levelName, int score) {

		// Both methods lower-case the name, so "Forest" and "forest" share one entry.
		levelName = levelName.toLowerCase();
		int oldScore = getScore(levelName);

		boolean updated = false;

		if (score > oldScore) {
			prefs.putInteger(levelName, score);
			save();
			updated = true;
		}

		return updated;
	}
	
	public int getScore(String levelName)
	{
		return prefs.getInteger(levelName.toLowerCase(), 0);
	}
}
