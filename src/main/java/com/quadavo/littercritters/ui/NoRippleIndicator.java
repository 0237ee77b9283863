/*
 * Manages NoRipple markers from a pool. Each addIndicator call first calls destroy on every
 * current marker, then adds a fresh one and moves it to the given position.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.ui.elements.NoRipple;

public class NoRippleIndicator extends UIIndicator<NoRipple> {

    public NoRippleIndicator() {
        this.items = new Array<NoRipple>();
    }

    @Override
    protected NoRipple generateNewObject() {
        return new NoRipple();
    }

    public NoRipple addIndicator(Vector2 position) {
        clearAllIndicator();
        // Calls the base UIIndicator.addToDisplay explicitly, not the override below, so
        // setTarget(null) runs and the position is set on the next line.
        NoRipple ripple = super.addToDisplay(null, itemPool, items);
        ripple.setPosition(position);
        return ripple;
    }

    @Override
    public void destroyDefences(GameObject target) {
        return;
    }

    private void clearAllIndicator() {
        for(NoRipple noRipple : items) {
            noRipple.destroy();
        }
    }

	/**
	 * Used only through the inherited addIndicator(GameObject). It spawns and queues the item but
	 * sets neither a target nor a position.
	 */
	@Override
	protected NoRipple addToDisplay(GameObject target, Pool<NoRipple> pool, Array<NoRipple> items) {
		
		NoRipple item = pool.obtain();
        item.spawn();
        items.add(item);

        return item;
		
	}
}
