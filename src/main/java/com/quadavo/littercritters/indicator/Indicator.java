/*
 * Draws a swipe as fading, growing arrow parts and tests those parts against food. setPoints must
 * come before spawn, which measures the swipe, rejects swipes shorter than 0.1 and otherwise
 * places pooled IndicatorPart objects along it. Each update fades, grows and moves the parts. Once
 * lifeTime reaches the timeToLive of 0.8, the indicator destroys itself and its parts.
 * getBarrierPoints prices a swipe by its length.
 */
package com.quadavo.littercritters.indicator;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.littercritters.food.Food;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.util.CollisionHelper;
import com.quadavo.littercritters.util.MathEx;
import com.quadavo.littercritters.util.MemoryHelper;

/**
 * Indicators show the user the direction of a swipe, drawn from the
 * first to the second swipe point.
 * 
 */
public class Indicator extends GameObject {

	protected float barrierPartLifeTime;
	public Vector2 dimension;
	public Vector2 origin;
	public Array<IndicatorPart> parts;
	protected Vector2 position1;
	protected Vector2 position2;
	public Vector2 scale;
	public float rotation = 0;	
	float distance = 0;
	protected boolean isValid = false;
	
	protected final Pool<IndicatorPart> partPool = new Pool<IndicatorPart>() {
		protected IndicatorPart newObject() {
			return new IndicatorPart();
		}
	};

	@Override
	protected void init() {
		super.init();

		parts = new Array<IndicatorPart>();

		origin = new Vector2(0, 0);
		scale = new Vector2(1.0f, 1.0f);
		dimension = new Vector2(0.474f, 0.11333334f);
		position = new Vector2();

		timeToLive = 0.8f;
		damage = 100f;
		barrierPartLifeTime = 0;
		isValid = false;
	}

	public void spawn() {

		super.spawn();
		
		final float space = 0.1f;		
		float scale = 1f;
		distance = (float) Math.sqrt((position1.x - position2.x)
				* (position1.x - position2.x) + (position1.y - position2.y)
				* (position1.y - position2.y));
	

		// A swipe shorter than 0.1 leaves isValid false and adds no parts, so render draws nothing
		// and getRipplePart has no part to return.
		if(distance < 0.1){
			return;
		}
		isValid = true;
		
		final float angle = MathEx.getAngle(position1, position2);
		int pieces = 1;
		
		barrierPartLifeTime = timeToLive / pieces;
		// position is the midpoint of the swipe; for example, points (0,0) and (2,0) give distance
		// 2, angle 0 and center (1,0).
		position = getPositionCenter(position1, distance, angle);

		// With one piece, i is 0, so the offset is zero and the only part sits at position1 with a
		// scale of 1.2/4 = 0.3.
		for (int i = 0; i < pieces; i++) {
			float x = (float) (Math.cos(angle) * (i * space));
			float y = (float) (Math.sin(angle) * (i * space));
			scale = scale * 1.2f;
			
			IndicatorPart part = partPool.obtain();
			part.setPosition(position1.x + x, position1.y + y);
			part.setScale(scale/4, scale/4);
			// Adding 180 degrees turns the part around, and IndicatorPart.update moves a part
			// against its angle, so the part travels from position1 toward position2.
			part.setAngle((float) Math.toDegrees(angle)+180f);
			part.setTimeToLive(timeToLive);
			part.spawn();
			parts.add(part);
		}
		
		rotation = (float) Math.toDegrees(angle);
	}
	
	public boolean isValid(){
		return isValid;
	}
	
	/**
	 * libGDX Array.first throws on an empty array, so call this only after spawn has set isValid.
	 */
	public IndicatorPart getRipplePart(){
		return this.parts.first();
	}

	protected Vector2 getPositionCenter(Vector2 v1, float distance, float angle) {
		float half = distance / 2;
		float x = (float) (v1.x + Math.cos(angle) * half);
		float y = (float) (v1.y + Math.sin(angle) * half);
		return new Vector2(x, y);
	}

	@Override
	public void render(SpriteBatch batch) {	
		if (isDestroyed() || !isValid()) return;

		for (IndicatorPart part : parts) {			
			part.render(batch);
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		// Only the first part whose opacity is still above 0.15 fades in each frame, so parts fade
		// one after another rather than together.
		for (IndicatorPart part : parts) {
			if (!part.isComplete()) {
				part.updateOpacity(deltaTime);
				break;
			}
		}

		for (IndicatorPart part : parts) {
			part.updateScale(deltaTime);
		}
		
		for (IndicatorPart part : parts) {
			part.update(deltaTime);
		}
	}
	
	@Override
	public void destroy() {

		for (IndicatorPart piece : parts) {
			piece.destroy();
		}
		destroyed = true;
	}

	@Override
	protected void updateLifeSpan() {
		if (lifeTime >= getTimeToLive())
			destroy();
	}

	/**
	 * Checks each part of the barrier against the food using the distance
	 * formula, comparing squared distances:
	 * 
	 * (x1 - x2)^2 + (y1 - y2)^2 <= (r1 + r2)^2
	 * 
	 * Return true if 'swipe Indicator' collides with the 'food', in which case
	 * the collision is applied.
	 * 
	 * @param food
	 * @param barrier
	 * @return
	 */
	public boolean checkCollision(Food food, Indicator barrier) {

		// Tests the parts of barrier, not those of this indicator, and stops at the first overlap
		// so the collision is applied once per call.
		for (IndicatorPart part : barrier.parts) {
			float xDist = part.position.x - food.position.x;
			float yDist = part.position.y - food.position.y;
			float distSquared = (xDist * xDist + yDist * yDist);

			// Comparing squared values avoids a square root; for example, radii 0.18 and 0.2 hit
			// when distSquared is at most 0.38 × 0.38 = 0.1444.
			if (distSquared <= (part.getRadius() + food.getRadius()) * (part.getRadius() + food.getRadius())) {
				applyCollision(food, barrier);
				return true;
			}
		}
		return false;
	}

	protected void applyCollision(Food food, Indicator barrier) {
		CollisionHelper.applyCollision(food, barrier);
	}

	@Override
	protected TextureRegion getTexture() {
		return null;
	}
	
	public void setPoints(Vector2 v1, Vector2 v2){
		this.position1 = v1;
		this.position2 = v2;
	}
	
	public float getBarrierPoints(){
		// The cost scales with swipe length: a swipe of length 2 at a barrierCost of 3 costs 6
		// points.
		return distance * Global.barrierManager.barrierCost;
	}
	
	public void removeDamage(float damage){
		this.damage -= damage;
	}
	
	@Override
	public void cleanUp() {		
		MemoryHelper.cleanUp(parts, partPool);
	}

	@Override
	public void dispose() {
		super.dispose();
		MemoryHelper.dispose(parts, partPool);		
	}
}
