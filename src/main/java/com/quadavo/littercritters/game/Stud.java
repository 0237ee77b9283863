/*
 * A minimal concrete GameObject whose position starts at the origin. It has no texture, and its
 * lifespan, clean-up, spawn and destroy hooks do nothing.
 */
package com.quadavo.littercritters.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Stud extends GameObject  {
	
	@Override
	protected void updateLifeSpan() {
		
	}

	public Stud () {
		super();
		this.position = new Vector2();
	}

	/**
	 * The base spawn is not called, so spawned stays false and prevPosition is never captured.
	 */
	@Override
	public void spawn() {
	
	}

	@Override
	protected TextureRegion getTexture() {
		return null;
	}
	
	@Override
	protected void cleanUp() {
		
	}

	@Override
	public void destroy() {
		
	}

}
