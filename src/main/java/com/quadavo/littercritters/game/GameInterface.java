/*
 * The lifecycle of a game: start, per-frame update, drawing with a SpriteBatch, clean-up and
 * disposal.
 */
package com.quadavo.littercritters.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

public interface GameInterface extends Disposable {
	void start();
	void update(float delta);
	void render(SpriteBatch batch);
	void cleanUp();
}
