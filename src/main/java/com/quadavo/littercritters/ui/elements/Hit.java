/*
 * Spinning effect that starts at triple scale and full opacity after init. Each update grows it by
 * 0.4, fades it by 1.2 and turns it per unit of deltaTime, then calls the base update. The parity
 * of score picks which way it turns.
 */
package com.quadavo.littercritters.ui.elements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.ui.UIElement;

public class Hit extends UIElement {


	public Hit() {
		destroyed = false;
		deltaMultiplier = 0.2f;
		timeToLive = 1.0f;
		lifeTime = 0.0f;
		angle = 0;
	}

	@Override
	public void init() {
		super.init();

		scale = new Vector2(3f,3f);
		opacity = 1.0f;

		angle = 0f;

		score = 0;

 		position = new Vector2(0.0f, 0.0f);
		
	}


	@Override
	public void update(float deltaTime) {
		float scaleFactor = 0.4f;
		float opacityFactor = 1.2f;
		// Spins 15 angle units per unit of deltaTime, in the direction getAngleDirection() gives.
		float angleFactor = 15.0f * (getAngleDirection());


		scale.x += deltaTime * scaleFactor;  
		scale.y += deltaTime * scaleFactor;

		opacity -= deltaTime * opacityFactor;

		angle += deltaTime * angleFactor ;

		super.update(deltaTime);
	}

	/**
	 * An even score, including the 0 that init sets, gives -1 and an odd one gives +1; with score
	 * 3, angle rises by 15 per unit of deltaTime.
	 */
	private int getAngleDirection()
	{
		return score % 2 == 0 ? -1 : 1;
	}

	@Override
	public boolean isDestroyed() {
		return destroyed || this.lifeExpired();
	}


	@Override
	protected TextureRegion getTexture() {
		return null;
	}

}
