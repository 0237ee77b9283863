/*
 * Effect that starts at half scale and full opacity after init and fades by 1.3 per unit of
 * deltaTime after each base update. It is destroyed once flagged or once its life expires.
 */
package com.quadavo.littercritters.ui.elements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.ui.UIElement;

public class NoRipple extends UIElement {

	
	public NoRipple() {
		destroyed = false;
		deltaMultiplier = 0.2f;
		timeToLive = 1.0f;
		lifeTime = 0.0f;

		angle = 0;
	}

	@Override
	public void init() {
		super.init();

		scale = new Vector2(0.5f,0.5f);
		opacity = 1.0f;

		angle = 0f;
		score = 0;
 		position = new Vector2(0.0f, 0.0f);
	}
	
	/**
	 * Only setTarget writes this field, and nothing else in this class reads it.
	 */
	GameObject target;
	@Override
	public void setTarget(GameObject target) {
		this.target = target;
	}


	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		float opacityFactor = 1.3f;
		opacity -= deltaTime * opacityFactor;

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
