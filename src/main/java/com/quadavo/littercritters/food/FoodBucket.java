/*
 * Owns a pool-backed list of one kind of food and drives it each frame. obtain takes an item from
 * the pool, and add registers it so it is updated, rendered and can report its destruction. The
 * touch methods let fingers drag, grab, lock and release items. Destroyed items stay in
 * activeItems until cleanUp, and each loop works on a filtered copy from getActiveItems.
 */
package com.quadavo.littercritters.food;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.indicator.Indicator;
import com.quadavo.littercritters.monster.Monster;
import com.quadavo.littercritters.util.MemoryHelper;
import com.quadavo.littercritters.util.Touch;

public abstract  class FoodBucket<T extends Food> {

    protected final Array<T>         activeItems = new Array<T>();
    /**
     * When empty, the pool creates new items through the subclass's generateNewObject.
     */
    protected final Pool<T>          itemPool    = new Pool<T>() {
        @Override
        protected T newObject() {
            return generateNewObject();
        }
    };

    /**
     * Counts every destroyed item, because Food.destroy calls onExpired both when time runs out
     * and when a monster catches the food.
     */
    protected int expiredCount = 0;

    public int getExpiredCount() {
        return expiredCount;
    }

    public FoodBucket() {
    }

    protected void cleanUpPool() {

        MemoryHelper.cleanUp(activeItems, itemPool);
    }

    protected abstract T generateNewObject();

    public void dispose() {

        MemoryHelper.dispose(activeItems, itemPool);
    }

    public void cleanUp() {

        cleanUpPool();
    }

    public Pool<T> getItemPool() {

        return itemPool;
    }

    public Array<T> getItems() {

        return activeItems;
    }

    public Array<T> getActiveItems() {

        // Builds a fresh array of live items on every call, so callers iterate a snapshot and
        // destroyed items are skipped.
        Array<T> activeFood = new Array<T>();
        for (T food : activeItems) {
            if (!food.isDestroyed()) {
                activeFood.add(food);
            }
        }

        return activeFood;
    }

    protected void updateFood(float deltaTime) {

        Array<Indicator> indicators = Global.barrierManager.getActiveBarriers();

        for (T food : getActiveItems()) {
            if (!food.isDestroyed()) {

                food.update(deltaTime);
                food.checkBarrierCollision(indicators);
            }
        }
    }

    public void render(SpriteBatch batch) {

        for (T food : getActiveItems()) {

            food.render(batch);
        }
    }

    public T obtain() {

        // The item is not tracked until it is passed to add.
        return itemPool.obtain();
    }

    public void add(T food) {

        activeItems.add(food);

        food.setEventListner(new FoodEventListner() {
            @Override
            public void onCreated() {
            }

            @Override
            public void onExpired() {
                FoodBucket.this.foodExpire();
            }
        });
    }

    public void foodExpire() {

        expiredCount++;
    }

    public void update(float deltaTime) {

        updateFood(deltaTime);
    }

    public void checkCollisionWithMonster(Monster monster) {

        for (T food : getActiveItems()) {
            if (!food.isDestroyed() && food.isCatchable()) {

                if (food.checkCollision(monster)) {

                    // The food is destroyed before its effect is applied, so it cannot be caught
                    // twice, and it counts toward expiredCount.
                    food.destroy();

                    if (food.isPill()) {
                        monster.takePill(food);
                    } else if (food.isPoison()) {
                        monster.poison(food);

                    } else if (!Global.isPaused() && !Global.isPoisoned()) {
                        monster.grow();
                        Global.score += 3;
                        Global.chewTime = 1f;
                    }
                }
            }
        }
    }

    public void touchDragged(Touch touch) {

        for (T food : getActiveItems()) {
            // Every overlapping item moves to the touch, so stacked pieces are dragged together.
            if (!food.isDestroyed() && checkCollision(touch, food)) {
                dragFood(touch, food);
            }
        }
    }

    private void dragFood(Touch touch, T food) {

        food.setPosition(touch.current.cpy());
        food.grabbed = true;
    }

    public boolean checkCollision(Touch touch, Food food) {

        float x = touch.current.x - food.position.x;
        float y = touch.current.y - food.position.y;
        float sqrDistance = x * x + y * y;
        // Compares the squared distance with the squared sum of radii to avoid a square root. With
        // radii of 0.5 and 0.5 the limit is 1, and an offset of (0.6, 0.6) gives 0.72, which is a
        // hit.
        return sqrDistance <= (touch.getRadius() + food.getRadius()) *
                (touch.getRadius() + food.getRadius());
    }

    public void releaseFood() {

        for (T food : getActiveItems()) {
            if (!food.isDestroyed()) {

                food.grabbed = false;
            }
        }
    }

    public void grabFood(Vector2 point) {

        for (T food : getActiveItems()) {
            if (!food.isDestroyed() && food.checkCollisionAtPoint(point)) {

                food.grabbed = true;
            }
        }
    }

    public void lockFood(Touch finger) {

        for (T food : getActiveItems()) {
            // Several overlapping items can lock to the same finger; items past their lock time
            // are skipped.
            if (!food.isDestroyed() && !food.isLocked() && food.checkCollisionAtPoint(finger.current) && food.canLock())
                food.lock(finger);
        }
    }

    public void unlockFood(Touch finger) {

        for (T food : getActiveItems()) {
            // Food.unlock clears only locks held by this finger, so other fingers keep theirs.
            if (!food.isDestroyed() && food.isLocked())
                food.unlock(finger);
        }
    }
}
