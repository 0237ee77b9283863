/*
 * Shows the text "Wave" followed by Global.waves near the screen center, fading from full opacity.
 * renderUI draws the text in the current opacity and render draws nothing. update fades at 1.0 per
 * unit of deltaTime and never goes below 0, so the text is gone before the 1.5 timeToLive runs
 * out.
 */
package com.quadavo.littercritters.ui.elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.ui.UIElement;

public class Wave extends UIElement {

	public Wave() {
		destroyed = false;
		deltaMultiplier = 0.2f;
		timeToLive = 1.5f;
		lifeTime = 0.0f;

		angle = 0;
	}

	@Override
	public void init() {
		// These fields are set before super.init, so any value the base init assigns to them
		// replaces these.
		scale = new Vector2(0.3f,0.3f);
		opacity = 1.0f;
		angle = 0f;
		super.init();
	}

	@Override
	protected TextureRegion getTexture() {
		return null;
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		opacity -= deltaTime * (1.0f);
		
		// The clamp keeps the font alpha at 0 or above during the 0.5 of lifetime left after the
		// fade ends.
		if(opacity < 0.0f) opacity = 0.0f;

	}


	@Override
	public void renderUI(SpriteBatch batch)
	{
		renderText(batch);
	}

	private void renderText(SpriteBatch batch) {
		
		BitmapFont font;

		// Screen sizes are ints, so the halves use integer division; on an 800 by 480 screen the
		// text starts at (360, 140).
		float x = (Gdx.graphics.getWidth()/2) - 40;
		float y = (Gdx.graphics.getHeight()/2) - 100;

		String wave = "Wave " + Global.waves;

		font = Assets.instance.fonts.defaultNormal;

		// The font comes from the shared Assets instance, so its colour is copied and restored
		// afterwards; otherwise later users of the font would draw in faded white.
		Color originalColor = font.getColor().cpy();

		font.setColor(1, 1, 1, opacity);
		font.draw(batch, wave, x, y);

		font.setColor(originalColor);

	}

	@Override
	public void render(SpriteBatch batch) {
	}

	@Override
	public boolean isDestroyed() {
		return destroyed || this.lifeExpired();
	}


}
