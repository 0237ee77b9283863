/*
 * An abstract base for poolable game entities. It holds the transform (position, dimension, scale,
 * origin, angle), life and damage, and a lifetime clock. Subclasses supply the texture, the
 * per-frame lifespan logic, clean-up and destroy. The constructor runs init and then takes a
 * sequential id from a static counter. Pool reuse calls reset, which runs init again but keeps the
 * id. update advances lifeTime and hands off to updateLifeSpan. render draws the region centred on
 * position, and the collision tests treat each object as a circle of radius scale.x * dimension.x
 * / 2. init sets no vectors, so dimension, scale and origin must be set through their setters
 * before rendering or collision tests.
 */
package com.quadavo.littercritters.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

public abstract class GameObject implements Pool.Poolable, Disposable {
	/**
	 * Stays at -1 until logEvent assigns it. The first object created gets id 1.
	 */
	protected int id = -1;
	/**
	 * Static counters shared by all subclasses. objectsCreated also supplies the ids, and
	 * objectsDestroyed counts calls to dispose.
	 */
	public static int objectsCreated = 0;
	public static int objectsDestroyed = 0;
	protected boolean destroyed;
	protected boolean interactive;
	protected boolean spawned;
	/**
	 * init sets this to -1. lifeExpired compares lifeTime >= timeToLive, so with -1 it already
	 * reports true at lifeTime 0.
	 */
	protected float timeToLive;
	protected Vector2 gravity;
	protected Vector2 acceleration;
	protected Vector2 bounce;
	protected Vector2 friction;
	protected float damage;	
	protected float life = 0;
	public Vector2 position;
	protected Vector2 velocity;
	protected Vector2 prevPosition;
	protected Vector2 scale;
	protected Vector2 origin;
	protected Vector2 dimension;
	protected Rectangle bounds;
	protected float rotation;
	protected float angle;
	protected float lifeTime = 0;
	protected int usageCount = 0;
	protected float opacity = 1.0f;
	protected float timeDestroyed;
	protected int score;
	protected DestructionType destructionType;
	protected float prevDeltaTime;
	protected float mass = 1.0f;
	
	public GameObject() {
		init();
		logEvent();
	}
	
	/**
	 * Calling this again would count the object a second time and give it a new id.
	 */
	public void logEvent() {
		objectsCreated++;
		id = objectsCreated;
	}

	/**
	 * Only the x components are used. For example, scale.x 2 and dimension.x 1 give a radius of
	 * 1.0, whatever the height is.
	 */
	public float getRadius() {
		return ((getScale().x * dimension.x) / 2.0f);
	}
	
	protected void setUpGraphics() {
		
	}

	/**
	 * Takes a copy of the current position, so getMotionVelocity measures the displacement since
	 * spawn. Nothing in this class updates prevPosition later.
	 */
	public void spawn() {
		spawned = true;
		prevPosition = position.cpy();
	}
	
	public boolean isDestroyed() {
		return destroyed;
	}
	
	public boolean isInteractive() {
		return interactive;
	}
	
	/**
	 * Resets only scalar state. Vector fields such as position, dimension and scale keep their
	 * values, so a pooled object returns with its previous geometry.
	 */
	protected void init() {
		destructionType = DestructionType.NORMAL;
		lifeTime = 0;
		timeToLive = -1;
		life = 100.0f;
		damage = 100.0f;
		rotation = 0;
		destroyed = false;
		interactive = true;
		score = 0;
		prevDeltaTime = 0.0f;
		spawned = false;
		opacity = 1.0f;
		angle = 0;
		timeDestroyed = 0;
	}
	
	public void render(SpriteBatch spriteBatch) {
		if(isDestroyed() == true) {
			return;
		}
		
		// Half the width is used for both axes. A 2 by 1 object is drawn with its corner at
		// position minus (1, 1).
		float halfDimension = dimension.x / 2;
		
		// The batch colour changes only when the opacity is not 1. The check at 447 then sets
		// alpha back to exactly 1, not to the batch's earlier alpha.
		if (getOpacity() != 1.0f) {
			Color temp = spriteBatch.getColor();
			spriteBatch.setColor(temp.r, temp.g, temp.b, getOpacity());
		}
		
		TextureRegion region = getTexture();
		
		//TRANSLATE
		//ROTATE
		//SCALE
		//TEXTURE POSITION X & Y
		//TEXTURE WIDTH & HEIGHT
		//HORIZONTAL FLIP
		//VERTICAL FLIP
		spriteBatch.draw(
				  region.getTexture(),
				  position.x - halfDimension, 
				  position.y - halfDimension, 
				  getOrigin().x + halfDimension, 
				  getOrigin().y + halfDimension, 
				  dimension.x, 
				  dimension.y, 
				  getScale().x, 
				  getScale().y, 
				  getAngle(), 
				  region.getRegionX(), 
				  region.getRegionY(),
				  region.getRegionWidth(), 
				  region.getRegionHeight(), 
				  false, 
				  false);
		
		if (getOpacity() != 1.0f) {
			Color temp = spriteBatch.getColor();
			spriteBatch.setColor(temp.r, temp.g, temp.b, 1);
		}
				
	}
	
	public Vector2 getOrigin() {
		return origin;
	}
	
	public void setOrigin(float x, float y) {
		origin = new Vector2(x, y);
	}
	
	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}
	
	/**
	 * A negative opacity is clamped to 0, while values above 1 pass through unchanged.
	 */
	public float getOpacity() {
		return opacity < 0.0f? 0.0f : opacity;
	}
	
	public float getAngle() {
		return angle;
	}
	
	public void setAngle(float angle) {
		this.angle = angle;
	}
	
	protected abstract TextureRegion getTexture();
	
	protected float getRotation() {
		return rotation;
	}
	
	public void setPosition(float x, float y) {
		position = new Vector2(x,y);
	}
	
	/**
	 * Copies the components, so the caller's vector is not shared. getPosition, by contrast,
	 * returns the live field.
	 */
	public void setPosition(Vector2 pos) {
		this.position = new Vector2(pos.x, pos.y);
	}
	
	public void setTimeToLive(float timeToLive) {
		this.timeToLive = timeToLive;
	}
	
	public void start() {
	}
	
	/**
	 * Advances the clock and keeps the last delta before calling the subclass lifespan logic,
	 * which sees the updated lifeTime.
	 */
	public void update(float deltaTime) {
		lifeTime += deltaTime;
		prevDeltaTime = deltaTime;
		updateLifeSpan();
	}
	
	protected abstract void updateLifeSpan();
	
	public float getLife() {
		return life;
	}

	public float getDamage() {
		return damage;
	}
	
	/**
	 * Life is clamped at zero. For example, life 100 takes 30 and drops to 70, then takes 80,
	 * reaches -10, is set to 0 and destroy runs. Any later hit calls destroy again, because life
	 * stays at or below zero.
	 */
	public void applyDamage(GameObject objHit, float damage) {
		life -= damage;
		
		if (life <= 0)
		{
			life = 0;
			destroy();
		}
	}
	
	/**
	 * bounds must already be non-null here. The rectangle sits at (0, 0) with the object's size,
	 * not at its position.
	 */
	public void setDimension(float width, float height) {
		dimension = new Vector2(width, height);
		bounds.set(0, 0, dimension.x, dimension.y);
	}
	
	public void setScale(float width, float height) {
		scale = new Vector2(width, height);
	}
	
	public Vector2 getScale() {
		return scale;
	}
	
	public boolean isSpawned() {
		return spawned;
	}
	
	public float getTimeToLive() {
		return timeToLive;
	}
	
	/**
	 * Pool calls this when the object is freed. usageCount counts reuses, and the id does not
	 * change.
	 */
	@Override
	public void reset() {
		usageCount++;
		init();
	}
	
	/**
	 * A circle overlap test that compares squared distances, so no square root is needed. Touching
	 * counts as a hit: radii 1 and 1 at distance 2 give 4 <= 4. A hit also destroys the other
	 * object.
	 */
	public boolean checkCollision(GameObject objectAttacking)
	{
		float distanceX = position.x - objectAttacking.position.x;
		float distanceY = position.y - objectAttacking.position.y;
		
		float distanceSquared = (distanceX*distanceX + distanceY*distanceY);
		
		if (distanceSquared <= (getRadius() + objectAttacking.getRadius()) * (getRadius() + objectAttacking.getRadius()))
		{
			objectAttacking.destroy();
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Treats a point as inside when it is within the radius plus a 0.1 margin.
	 */
	public boolean checkCollisionAtPoint(Vector2 point)
	{
		float distanceX = position.x - point.x;
		float distanceY = position.y - point.y;
		
		float distanceSquared = (distanceX*distanceX + distanceY*distanceY);
		
		if (distanceSquared <= (getRadius() + 0.1f) * (getRadius() + 0.1f)){
		   return true;
		}
		else
		return false;
	}
	
	/**
	 * The same overlap test applied to the two arguments. It ignores this object and destroys
	 * nothing.
	 */
	public boolean testCollisionWithOtherObject(GameObject gameobj1, GameObject gameobj2)
	{
		float distanceX = gameobj2.position.x - gameobj1.position.x;
		float distanceY = gameobj2.position.y - gameobj1.position.y;
		
		float distanceSquared = (distanceX*distanceX + distanceY*distanceY);
		
		if (distanceSquared <= (gameobj2.getRadius() + gameobj1.getRadius()) * (gameobj2.getRadius() + gameobj1.getRadius()))
		{
			return true;
		}
		else
			return false;
	}
	
	public int getScore() {
		return score;
	}
	
	public boolean lifeExpired() {
		return lifeTime >= timeToLive;
	}
	
	public void setScore(int score) {
		this.score = score;
	}
	
	public float getTimeDestroyed() {
		return timeDestroyed;
	}
	
	protected abstract void cleanUp();
	
	public abstract void destroy();

	public void setDestructionType(DestructionType destructionType) {
		this.destructionType = destructionType;
	}
	
	public Vector2 getPositionCopy() {
		return new Vector2(this.position.x, this.position.y);
	}
	
	public Vector2 getPosition() {
		return this.position;
	}
	
	public Vector2 getScaleCopy() {
		return new Vector2(this.scale.x, this.scale.y);
	}
	
	public void setAcceleration(float x, float y) {
		acceleration = new Vector2(x, y);
	}
	
	public Vector2 getAcceleration(float x, float y) {
		return acceleration;
	}
	
	public void setVelocity(float x, float y) {
		velocity = new Vector2(x, y);
	}
	
	public Vector2 getVelocity() {
		return velocity;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}
	
	public float getHeight() {
		return dimension.y;
	}
	
	public float getWidth() {
		return dimension.x;
	}
	
	/**
	 * The displacement from the position recorded at spawn to now. Before spawn, prevPosition is
	 * null.
	 */
	public Vector2 getMotionVelocity() {
		return (position.cpy().sub(prevPosition));
	}
	
	public void setVelocity(Vector2 vel) {
		this.velocity = vel;
	}
	
	/**
	 * Marks the object destroyed, so render draws nothing, and nulls most of its vectors. Getters
	 * such as getScale return null afterwards, while position is kept.
	 */
	@Override
	public void dispose() {
		objectsDestroyed++;
		destroyed = true;     
		scale = null;
		dimension = null;
		bounds = null;
		velocity = null;
		origin = null;
		acceleration = null;
		destructionType = null;
	}
}
