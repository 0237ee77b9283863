/*
 * PoisonedState shows one fixed poisoned picture for the dumpster. It has no animation, so update
 * leaves the inherited tick and index untouched.
 */
package com.quadavo.littercritters.monster.dumpster.state;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.monster.state.MonsterState;

public class PoisonedState extends MonsterState {
    public PoisonedState(GameObject body) {
        super(body);
    }

    public void setBody(GameObject body) {
        this.body = body;
    }

    @Override
    public void update(float deltaTime) {
    }

    @Override
    public TextureRegion getTexture() {
       return Assets.instance.monsters.dumpsterpoisoned;
    }
}
