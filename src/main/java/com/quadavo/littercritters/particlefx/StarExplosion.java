/*
 * Configures a particle explosion that plays the star effect file from a copy of its target's
 * position, at 0.4 times normal speed and for two seconds, resetting these values in init.
 */
package com.quadavo.littercritters.particlefx;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.GameObject;

public class StarExplosion extends Explosion {
	protected final String pfx = "particles/starexplosion.pfx";

	public StarExplosion() {
	}

	@Override
	public void setTarget(GameObject target) {
		this.target = target;
		position = new Vector2(target.position.x, target.position.y);
	}

	@Override
	protected void init() {
		destroyed = false;
		deltaMultiplier = 0.4f;
		timeToLive = 2f;
		lifeTime = 0;
	}


	@Override
	protected String getPfxURL() {
		return pfx;
	}
}
