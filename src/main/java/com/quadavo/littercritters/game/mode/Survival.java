package com.quadavo.littercritters.game.mode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.util.Log;

/**
 * This game mode is used to allow the user to continously play the game.
 * It ends once a fixed number of food bits in the dump have expired.
 */
public class Survival extends GameMode {

	final int MAX_FOOD_COUNT = 300;

	protected int foodCount = 0;
	protected int best;

	public Survival() {
		// best is read once here and again in reset(), so the UI shows the stored score from the
		// start of a round, not one updated mid-round.
		this.best = getScore();
	}

	@Override
	public void update(float deltaTime) {
		// Requires setDump() before the first update. A null dump throws NullPointerException here
		// and in isComplete().
		this.foodCount = dump.getDispatchedCount();
		Log.debug(" >>Progress >> ", dump.getFoodBucket().getExpiredCount());
	}

	@Override
	public void renderUI(SpriteBatch batch) {
		// draw best score
		float x = Gdx.graphics.getWidth() - 180;
		float y = 3;

		Assets.instance.fonts.defaultBig.draw(batch, "Best: " + best, x, y - 3);
	}

	@Override
	public boolean isComplete() {
		// The mode ends on the bucket's expired count, not on foodCount (the dispatched count).
		// Once 300 food bits have expired the mode is complete.
		return dump.getFoodBucket().getExpiredCount() >= MAX_FOOD_COUNT;
	}

	@Override
	public void reset() {
		this.foodCount = 0;
		this.best = getScore();
	}
}
