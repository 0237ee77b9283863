/*
 * Keeps swipe indicators and the point budget that pays for them. getBarrier takes an Indicator
 * from the pool and sets its points, and the caller adds it with addBarrier. Each update
 * regenerates points and updates live indicators, and render draws them. cleanUp processes every
 * indicator before the parts of the ones still live.
 */
package com.quadavo.littercritters.indicator;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.littercritters.game.GameInterface;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.util.MemoryHelper;

/**
 * Manages swipe {@link Indicator}s. New ones are obtained from a {@link Pool},
 * and cleaned up ones are returned to it for reuse.
 * 
 * @see Indicator
 *
 */
public class IndicatorManager implements GameInterface {

	public Array<Indicator> barriers; 	
	private float barrierPoints = 0f;    
	
	/**
	 * Points a swipe costs per unit of length, read by Indicator.getBarrierPoints through
	 * Global.barrierManager.
	 */
	public float barrierCost = 3f;
    /**
     * Points regained per unit of deltaTime; at 3 per second, an empty budget reaches the 400 cap
     * in about 133 seconds.
     */
    public float barrierIncreaseMultiplier = 3f;

	protected final Pool<Indicator> barrierPool = new Pool<Indicator>() {
		@Override
		protected Indicator newObject() {
			return new Indicator();
		}
	};
	
	public IndicatorManager(){
		init();
	}
	
	public void init(){
		barriers = new Array<Indicator>();
	}
	
	/**
	 * Neither spawns nor registers the indicator; the caller must spawn it and pass it to
	 * addBarrier before it is updated and drawn.
	 */
	public Indicator getBarrier(Vector2 down, Vector2 up)
	{		
		Indicator barrier = barrierPool.obtain();
		barrier.setPoints(down, up);
		
		return barrier;
	}

	public void addBarrier(Indicator barrier) {
		barriers.add(barrier);
	}

	public Pool<Indicator> getBarrierPool() {
		return barrierPool;
	}

	/**
	 * Builds a new Array on every call, holding only the indicators not yet destroyed.
	 */
	public Array<Indicator> getActiveBarriers() {
		Array<Indicator> activeBarriers = new Array<Indicator>();

		for (Indicator barrier : barriers) {
			if (!barrier.isDestroyed())
				activeBarriers.add(barrier);
		}
		return activeBarriers;
	}

	protected void cleanUpBarriers() {
		for (Indicator barrier : barriers) {
			barrier.cleanUp();

		}
		MemoryHelper.cleanUp(barriers, barrierPool);
	}

	public float getBarrierPoints() {
		return barrierPoints;
	}

	public void setBarrierPoints(float points) {
		barrierPoints = points;
	}
	
	public void takeBarrierPoints(float points)
	{
		barrierPoints -= points;
		
		// Floors the budget at zero so that taking more than is left never makes it negative.
		if(barrierPoints < 0f)
			barrierPoints = 0f;
	}

	public void increaseBarrierPoints(float points) {
		
		barrierPoints += points;
		
		if(barrierPoints > 400f)
			barrierPoints = 400f;
	}

	/**
	 * Unlike increaseBarrierPoints, this ignores the 400 cap.
	 */
	public void addBarrierPoints(float points) {
		barrierPoints += points;
	}
	
	public boolean hasBarrierPoints()
	{
		// The test is strictly greater, so a budget of exactly 3 at a cost of 3 is not enough.
		return barrierPoints > barrierCost;
	}

	@Override
	public void start() {

	}

	@Override
	public void update(float deltaTime) {
		
		increaseBarrierPoints(barrierIncreaseMultiplier * deltaTime);
		
		// Iterates the indicators held by Global.barrierManager, which need not be this instance.
		for (Indicator barrier : Global.barrierManager.getActiveBarriers()) {
			if (!barrier.isDestroyed())
				barrier.update(deltaTime);
		}
	}

	@Override
	public void render(SpriteBatch batch) {
		for (Indicator barrier : Global.barrierManager.barriers) {
			if (!barrier.isDestroyed())
				barrier.render(batch);
		}
	}

	@Override
	public void cleanUp() {
		cleanUpBarriers();
		cleanUpParts();
	}


	
	@Override
	public void dispose() {
		MemoryHelper.dispose(barriers, barrierPool);
	}

	public Indicator getBarrier(int i) {
		return barriers.get(i);
	}

	public void cleanUpParts() {
		for (Indicator barrier : Global.barrierManager.barriers) {
			if(!barrier.isDestroyed())				
				barrier.cleanUp();
		}
	}
}
