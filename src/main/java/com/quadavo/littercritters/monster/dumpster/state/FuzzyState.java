/*
 * FuzzyState animates the dumpster while the game is slowed. It swaps between two fuzzy frames
 * every 0.3 seconds and picks eating or idle frames from the global chewing flag. update only
 * advances the frame counter; getTexture wraps it and picks the picture.
 */
package com.quadavo.littercritters.monster.dumpster.state;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.monster.state.MonsterState;

public class FuzzyState extends MonsterState {
    public FuzzyState(GameObject body) {
        super(body);
    }

    public void setBody(GameObject body) {
        this.body = body;
    }

    @Override
    public void update(float deltaTime) {
        // Any overshoot past 0.3 is dropped when tick resets, so frames change at most once per
        // 0.3 seconds of summed time.
        tick += deltaTime;
        if(tick >= 0.3f) {
            index++;
            tick = 0;
        }
    }

    @Override
    public TextureRegion getTexture() {
        // Wrapping happens here rather than in update, so index can sit at 3 until the next draw,
        // when 3 becomes 1.
        if(index > 2) {
            index = 1;
        }

        return Global.isChewing() ? getChewingSkin() : getIdleSkin();
    }

    protected TextureRegion getIdleSkin() {
        // Any index other than 1 or 2 falls back to the first frame.
        return
                index == 1 ? Assets.instance.monsters.dumpsterfuzzyidle1 :
                        index == 2 ? Assets.instance.monsters.dumpsterfuzzyidle2 :
                                Assets.instance.monsters.dumpsterfuzzyidle1;
    }

    protected TextureRegion getChewingSkin() {
        return
                index == 1 ? Assets.instance.monsters.dumpsterfuzzyeating1 :
                        index == 2 ? Assets.instance.monsters.dumpsterfuzzyeating2 :
                                Assets.instance.monsters.dumpsterfuzzyeating1;
    }
}
