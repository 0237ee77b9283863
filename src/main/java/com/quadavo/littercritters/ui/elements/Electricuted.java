/*
 * Effect that fades from full opacity and can take a GameObject's position, scale and angle
 * through electricute. update runs the base step first, then fades at 1.3 per unit of deltaTime
 * and cycles shockTime. setTarget only stores the object; electricute copies the values from the
 * object it is passed.
 */
package com.quadavo.littercritters.ui.elements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.ui.UIElement;

public class Electricuted extends UIElement {

	float shockTime;
	GameObject target;


	public Electricuted() {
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
	public void setTarget(GameObject target) {
		this.target = target;
	}


	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		float opacityFactor = 1.3f;
		opacity -= deltaTime * opacityFactor;
		
		// shockTime starts at 0 and drops back to 0 once it reaches 0.3; with steps of 0.2 it
		// reads 0.2, then 0.
		shockTime += deltaTime;
		if(shockTime>=0.3f)
		{
			shockTime = 0;
		}

	}



	@Override
	public boolean isDestroyed() {
		return destroyed || this.lifeExpired();
	}


	@Override
	protected TextureRegion getTexture() {
		return null;
	}
	
	
	public void electricute(GameObject target)
	{
		// scale gets a new Vector2 built from the target's values, while position holds the vector
		// that getPosition returns.
		position = target.getPosition();
		scale = new Vector2(target.getScale().x, target.getScale().y);
	    angle = target.getAngle();
	}
	
}
