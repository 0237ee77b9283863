/*
 * Short-lived effect that starts at triple scale and 0.8 opacity after init. Each update grows it
 * by 0.4 and fades it by 0.35 per unit of deltaTime, then hands the step to UIElement. It counts
 * as destroyed once flagged or once lifeExpired reports true.
 */
package com.quadavo.littercritters.ui.elements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.ui.UIElement;

public class Combo extends UIElement {
	public enum ComboType {
		DRAGON_FRUIT,
		MANGOSTEEN_BOMB
	};
	public ComboType comboType;
	


	public Combo() {
		destroyed = false;
		deltaMultiplier = 1.5f;
		timeToLive = 3.0f;
		lifeTime = 0.0f;
		angle = 0;
	}

	@Override
	public void init() {
		super.init();

		scale = new Vector2(3f,3f);
		opacity = 0.8f;

		angle = 0f;

		score = 0;

 		position = new Vector2(0.0f, 0.0f);
		
	}


	@Override
	public void update(float deltaTime) {
		float scaleFactor = 0.4f;
		float opacityFactor = 0.35f;

		// Growth and fade are linear in deltaTime; after a total of 1.0, scale goes from 3.0 to
		// 3.4 and opacity from 0.8 to 0.45.
		scale.x += deltaTime * scaleFactor;  
		scale.y += deltaTime * scaleFactor;

		opacity -= deltaTime * opacityFactor;

		
		super.update(deltaTime);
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
