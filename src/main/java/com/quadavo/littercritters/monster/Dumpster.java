/*
 * Dumpster is a monster whose look follows the global game flags. Each frame it runs the shared
 * Monster physics, then advances only the state animation that matches the flags: poisoned first,
 * then slow, otherwise normal. getTexture checks the flags in the same order, so the frame drawn
 * always comes from the state being animated.
 */
package com.quadavo.littercritters.monster;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.monster.dumpster.state.FuzzyState;
import com.quadavo.littercritters.monster.dumpster.state.NormalState;
import com.quadavo.littercritters.monster.dumpster.state.PoisonedState;

public class Dumpster extends Monster {
    NormalState normalState;
    FuzzyState fuzzyState;
    PoisonedState poisonedState;

    public Dumpster() {
        normalState = new NormalState(this);
        fuzzyState = new FuzzyState(this);
        poisonedState = new PoisonedState(this);
    }

    @Override
    protected void updateLifeSpan() {

    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        // States not chosen keep their tick and index frozen until they are chosen again.
        if (Global.isPoisoned()) {
            poisonedState.update(deltaTime);
        } else if (Global.isSlow()) {
            fuzzyState.update(deltaTime);
        } else {
            normalState.update(deltaTime);
        }
    }

    @Override
    public void spawn() {
        super.spawn();
        // Only the base scale is reset here; sizeIncrease from grow is kept, so a respawned
        // dumpster stays as large as it grew.
        scale = new Vector2(1.0f, 1.0f);
    }

    @Override
    protected TextureRegion getTexture() {
        return Global.isPoisoned() ? poisonedState.getTexture() : Global.isSlow() ? fuzzyState.getTexture() : normalState.getTexture();
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void cleanUp() {
    }

    @Override
    public float getRadius() {
        // The radius is a quarter of the drawn width: with dimension 1 and scale 1.2 it gives 1.2
        // * 1 / 2 * 0.5 = 0.3.
        return getScale().x * dimension.x / 2 * .5f;
    }
}
