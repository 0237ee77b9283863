/*
 * Pools Score effects using the base UIIndicator behaviour. dispose is overridden with an empty
 * body, so items and the pool are left as they are.
 */
package com.quadavo.littercritters.ui;

import com.badlogic.gdx.utils.Array;

public class ScoreIndicator extends UIIndicator<Score> {

    public ScoreIndicator() {
        items = new Array<Score>();
    }

    @Override
    protected Score generateNewObject() {
        return new Score();
    }

    @Override
    public void dispose() {

    }

}
