/*
 * Pools Hit elements that each show a score. addIndicator(int) records the score, then the
 * overridden addToDisplay copies it into a newly spawned hit.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.ui.elements.Hit;

public class HitIndicator extends UIIndicator<Hit> {

    public HitIndicator() {
        items = new Array<Hit>();
    }

    @Override
    protected Hit generateNewObject() {
        return new Hit();
    }

    @Override
    protected Hit addToDisplay(GameObject target, Pool<Hit> pool, Array<Hit> hits) {

        Hit hit = pool.obtain();
        hit.setScore(score);
        hit.spawn();
        hits.add(hit);

        return hit;
    }

    public void addIndicator(int score) {
        // This must come before the super call, because addToDisplay reads this field when it
        // calls setScore.
        this.score = score;
        super.addIndicator(null);
    }

    @Override
    public void dispose() {

    }
}
