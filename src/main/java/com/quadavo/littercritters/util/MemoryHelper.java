/*
 * Pool bookkeeping for GameObjects. cleanUp returns destroyed active items to their pool.
 * disposePool takes the free objects out of the pool, disposes them and clears it. dispose and
 * free first destroy and dispose every active item and then run cleanUp; only dispose also empties
 * the pool.
 */
package com.quadavo.littercritters.util;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.littercritters.game.GameObject;

public class MemoryHelper {
	public static <T extends GameObject> void cleanUp(Array<T> activeItems, Pool<T> pool) {
		int len = activeItems.size;
		// Walking from the end means removeIndex only shifts items that have already been visited.
		for (int i = len; --i >= 0;) {
			T item = activeItems.get(i);
			if (item.isDestroyed()) {
				activeItems.removeIndex(i);
				pool.free(item);
			}
		}
	}

	public static <T extends GameObject> void disposePool(Pool<T> pool) {
		// The count is read once, so the loop takes each free object out of the pool once and
		// disposes it.
		int size = pool.getFree();
		for (int i = 0; i < size; i++) {
			T item = pool.obtain();
			item.dispose();
		}

		pool.clear();
	}

	/**
	 * Dispose Everything
	 */
	public static <T extends GameObject> void dispose(Array<T> activeItems, Pool<T> pool) {
		for (T obj : activeItems) {
			obj.destroy();
			obj.dispose();
		}
		MemoryHelper.cleanUp(activeItems, pool);
		MemoryHelper.disposePool(pool);
	}

	public static <T extends GameObject> void free(Array<T> activeItems, Pool<T> pool) {
		for (T obj : activeItems) {
			obj.destroy();
			obj.dispose();
		}
		MemoryHelper.cleanUp(activeItems, pool);
	}
}
