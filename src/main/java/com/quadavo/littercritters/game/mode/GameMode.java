package com.quadavo.littercritters.game.mode;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quadavo.littercritters.dump.Dump;
import com.quadavo.littercritters.util.Profile;

/**
 * This represents a GameMode, such as Survival or a Timed Trial, allowing the
 * user to set goals, limits and other parameters in the game which define how
 * the user wins or loses.
 * 
 * @see TimeTrial, Survival
 * 
 */
public abstract class GameMode {
	protected Dump dump;

	public boolean updateScore(int score) {
		return Profile.instance.updateScore(getName(), score);
	}

	public int getScore() {
		return Profile.instance.getScore(getName());
	}

	public void setDump(Dump dump) {
		this.dump = dump;
	}

	/**
	 * The name is the lowercased simple class name, e.g. "timetrial" for TimeTrial. It keys this
	 * mode's saved score in Profile, so renaming a subclass changes which score is read and
	 * written.
	 */
	public String getName() {
		return getClass().getSimpleName().toLowerCase();
	}

	/**
	 * Update logic goes here.
	 * 
	 * @param deltaTime
	 */
	public abstract void update(float deltaTime);

	/**
	 * Draw/render code go here.
	 * 
	 * @param batch
	 */
	public abstract void renderUI(SpriteBatch batch);

	public abstract boolean isComplete();

	public abstract void reset();

	public boolean userPassedInstructions() {
		return getScore() >= 15;
	}
}
