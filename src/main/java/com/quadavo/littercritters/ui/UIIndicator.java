/*
 * Manages a pooled group of UIElement effects of one kind. Subclasses create the items array and
 * supply generateNewObject, which the pool calls whenever it has no free object. addIndicator
 * takes an element from the pool, spawns it, sets its target and appends it to items. update and
 * render then walk items each frame, and cleanUp hands items and the pool to MemoryHelper. start
 * and restart only call destroy on each item, while dispose tears everything down and nulls items.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.littercritters.game.GameInterface;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.util.MemoryHelper;

public abstract class UIIndicator<T extends UIElement> implements GameInterface {

    /**
     * Starts null, so every subclass constructor must assign it before update, render or
     * addIndicator is called.
     */
    protected Array<T> items;
    /**
     * Value that subclasses pass on to their elements; this class never reads it.
     */
    protected int score;

    /**
     * The pool is created during field initialisation but calls generateNewObject only on obtain,
     * so subclasses need no setup before it is used.
     */
    protected final Pool<T> itemPool = new Pool<T>() {
        @Override
        protected T newObject() {
            return generateNewObject();
        }
    };

    public Array<T> getItems() {
        return items;
    }

    @Override
    public void update(float deltaTime) {
        updateUI(deltaTime, items);
    }

    @Override
    public void render(SpriteBatch batch) {
        renderItems(batch, items, itemPool);
    }

    /**
     * Draws exactly as render does, through each item's render method.
     */
    public void renderUI(SpriteBatch batch) {
        renderItems(batch, items, itemPool);
    }

    protected void updateUI(float deltaTime, Array<T> items) {
        for (T item : items) {
            item.update(deltaTime);
        }
    }

    public T addIndicator(GameObject target) {
        return addToDisplay(target, itemPool, items);
    }

    @SuppressWarnings("unchecked")
    protected T addToDisplay(GameObject target, Pool<T> pool, Array<T> items) {

        T item = pool.obtain();
        item.spawn();
        // With a null target, the element keeps whatever score and position it held from earlier
        // pool use.
        item.setTarget(target);
        items.add(item);

        return item;
    }

    @Override
    public void cleanUp() {
        cleanUpItems(itemPool, items);
    }

    private void renderItems(SpriteBatch batch, Array<T> items, Pool<T> pool) {
        for (int i = 0; i < items.size; i++) {
            T item = items.get(i);
            item.render(batch);
        }
    }

    private void cleanUpItems(Pool<T> pool, Array<T> items) {
        MemoryHelper.cleanUp(items, pool);
    }

    protected abstract T generateNewObject();

    @Override
    public void start() {
        restart();
    }

    /**
     * Only calls destroy on each item; removing items is left to cleanUp.
     */
    protected void restart() {
        for(T item : items) {
            item.destroy();
        }
    }

    @Override
    public void dispose() {
        // Afterwards items is null, so no other method may be called on this indicator.
        for (T item : items) {
            item.destroy();
            item.dispose();
        }
        items.clear();
        items = null;
        MemoryHelper.disposePool(itemPool);
    }

    public void destroyDefences(GameObject target) {
        return;
    }

}
