/*
 * NormalState animates the dumpster in ordinary play. It alternates two frames every 0.3 seconds,
 * showing mouth-eating frames while the global chewing flag is set and idle frames otherwise.
 */
package com.quadavo.littercritters.monster.dumpster.state;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.monster.state.MonsterState;

public class NormalState extends MonsterState {
    public NormalState(GameObject body) {
        super(body);
    }

    public void setBody(GameObject body) {
        this.body = body;
    }

    @Override
    public void update(float deltaTime) {
        tick += deltaTime;
        // With deltaTime 0.016, tick reaches 0.304 on the 19th call and index advances; the excess
        // 0.004 is discarded.
        if(tick >= 0.3f) {
            index++;
            tick = 0;
        }
    }

    @Override
    public TextureRegion getTexture() {
        // update counts index 1, 2, then 3, and this check wraps it back to 1 before a skin is
        // chosen.
        if(index > 2) {
            index = 1;
        }

        return Global.isChewing() ? getChewingSkin() : getIdleSkin();
    }

    protected TextureRegion getIdleSkin() {
        // Any index other than 1 or 2 shows the first idle frame.
        return
                index == 1 ? Assets.instance.monsters.dumpsteridle1 :
                        index == 2 ? Assets.instance.monsters.dumpsteridle2 :
                                Assets.instance.monsters.dumpsteridle1;
    }

    protected TextureRegion getChewingSkin() {
        return
                index == 1 ? Assets.instance.monsters.dumpstermoutheating1 :
                        index == 2 ? Assets.instance.monsters.dumpstermoutheating2 :
                                Assets.instance.monsters.dumpstermoutheating1;
    }
}
