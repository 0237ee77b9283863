/*
 * Pools Combo elements and adds one per combo event, tagging it with a combo type after it has
 * been spawned and queued for update and render.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.ui.elements.Combo;

public class ComboIndicator extends UIIndicator<Combo> {

    public ComboIndicator() {
        items = new Array<Combo>();
    }

    @Override
    protected Combo generateNewObject() {
        return new Combo();
    }

    @Override
    protected Combo addToDisplay(GameObject target, Pool<Combo> pool, Array<Combo> combos) {

        Combo combo = pool.obtain();
        combo.setScore(score);
        combo.spawn();
        combos.add(combo);

        return combo;
    }

    public void addIndicator(Combo.ComboType comboType) {
        // The null target reaches the override above; the type is set afterwards on the returned
        // combo, which is already in items.
        Combo combo = super.addIndicator(null);
        combo.comboType = comboType;
    }

    @Override
    public void dispose() {

    }
}
