/*
 * One arrow piece of a swipe indicator, which fades, grows and drifts while its owning Indicator
 * calls updateOpacity, updateScale and update each frame. It stops rendering once it is destroyed,
 * either by its lifetime or by its owner. Its radius feeds the indicator's collision test, and
 * getInertialMass scales its displacement by a negative mass.
 */
package com.quadavo.littercritters.indicator;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.GameObject;

/**
 * Represents a part of a swipe {@link Indicator}; an indicator combines 1 or
 * more IndicatorPart parts to make up a line. 
 */
public class IndicatorPart extends GameObject {

	@Override
	public void init() {
		super.init();
		position = new Vector2(0, 0);
		scale = new Vector2(1.0f, 1.0f);
		origin = new Vector2(0, 0);
		rotation = 0;
		velocity = new Vector2(1, 1);
		dimension = new Vector2(1, 1);
		opacity = 1f;
		destroyed = false;
	
		mass = -100f;
	}

	@Override
	public float getRadius() {
		// The radius grows with dimension; at scale 0.3 and width 1 it is 1.2 × 0.15 = 0.18, and
		// it rises as updateScale widens the part.
		return 1.2f * ((scale.x * dimension.x) / 2);
	}

	@Override
	public float getHeight() {
		return dimension.y;
	}

	@Override
	public float getWidth() {
		return dimension.x;
	}

	@Override
	public void render(SpriteBatch batch) {
		if (!destroyed)
			super.render(batch);
	}

	@Override
	public void update(float deltaTime) {
		if (isDestroyed())
			return;
		
		super.update(deltaTime);

		// basic direction math, moves the part against its angle scaled by its velocity
		Vector2 currentVelocity = getVelocity();
		// The negated cos and sin move the part opposite to its angle, at velocity 1 per unit of
		// deltaTime.
		float x = (float) (Math.cos(Math.toRadians(angle)) * (-deltaTime)) * currentVelocity.x;
		float y = (float) (Math.sin(Math.toRadians(angle)) * (-deltaTime)) * currentVelocity.y;
		position.x = position.x + x;
		position.y = position.y + y;
	}

	public void updateScale(float deltaTime) {

		float scaleFactor = 0.6f;
		dimension.x += deltaTime * scaleFactor;
		dimension.y += deltaTime * scaleFactor;
	}
	
	public void updateOpacity(float deltaTime){
		
		float opacityFactor = 8f; 	
		// At 8 per unit of deltaTime, opacity falls from 1 to the 0.15 completion mark in about
		// 0.106.
		opacity -= deltaTime * opacityFactor;		
	}

	@Override
	public int getScore() {
		return 100;
	}

	@Override
	public void destroy() {
		destroyed = true;
	}

	@Override
	protected void updateLifeSpan() {
		if (lifeTime >= getTimeToLive())
			destroy();
	}

	@Override
	protected TextureRegion getTexture() {
		return Assets.instance.ui.arrow;
	}

	public boolean isComplete() {
		return getOpacity() <= 0.15f;
	}

	@Override
	protected void cleanUp() {

	}
	
	
	@Override
	public Vector2 getMotionVelocity() {
		
		float x = position.x - prevPosition.x;
		float y = position.y - prevPosition.y;			
		return new Vector2(x, y);
	}
	
	public Vector2 getInertialMass(){		
				
		// scl changes the new vector from getMotionVelocity; mass -100 reverses and magnifies it,
		// so a step of (0.01, 0) gives (-1, 0).
		return getMotionVelocity().scl(mass);
	}
}
