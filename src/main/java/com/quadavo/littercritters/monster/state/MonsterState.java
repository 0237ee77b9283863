/*
 * MonsterState is the base for a monster's animation states: it ties a state to its body and keeps
 * the timer and frame number that subclasses advance.
 */
package com.quadavo.littercritters.monster.state;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.littercritters.game.GameObject;

public abstract class MonsterState {
    protected GameObject body;
    /**
     * Seconds since the last frame change.
     */
    protected float tick;
    /**
     * Current frame number, starting at 1.
     */
    protected int index;

    public MonsterState(GameObject body) {
        this.body = body;
        tick = 0;
        index = 1;
    }

    public abstract void update(float deltaTime);
    public abstract TextureRegion getTexture();
}
