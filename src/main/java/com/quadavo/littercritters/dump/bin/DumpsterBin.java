/*
 * Launches junk food out of the bin. Each spawnFood call picks a side, then sets the food's launch
 * velocity and start position from that side and spawns it. The side is kept in a field, so
 * setPlacement must run before the two getters that read it.
 */
package com.quadavo.littercritters.dump.bin;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.food.Food;
import com.quadavo.littercritters.food.JunkFood;
import com.quadavo.littercritters.util.MathEx;

public class DumpsterBin extends GarbageBin<JunkFood> {

    Side side = Side.TOP;

    @Override
    public void spawnFood(Food food) {

        setPlacement();
        food.setVelocity(getRandVelocity());
        food.setPosition(getPositionOffset());
        food.spawn();
    }

    private void setPlacement() {

        // Values without a case leave side as it was. Side starts as TOP.
        int rand = MathEx.randInt(2, 3);
        switch (rand) {
            case 1:
                side = Side.BOTTOM;
                break;

            case 2:
                side = Side.LEFT;
                break;

            case 3:
                side = Side.RIGHT;
                break;
        }
    }

    protected Vector2 getPositionOffset() {

        return side == Side.LEFT ?
                new Vector2(-3, -3) :
                (side == Side.RIGHT ?
                        new Vector2(3, -3) :
                        new Vector2(0, -3));
    }

    protected Vector2 getRandVelocity() {

        float x = MathEx.randFloat(1.0f, 1.5f);
        float y = MathEx.randFloat(2.5f, 3.5f);

        // Horizontal speed points back toward the middle: with x = 1.2 and y = 3, a LEFT food gets
        // (1.2, 3) and a RIGHT one gets (-1.2, 3).
        return side == Side.LEFT ? new Vector2(x, y) :
                (side == Side.RIGHT ?
                        new Vector2(-x, y) : new Vector2(0, y));
    }

    public enum Side {
        TOP, LEFT, RIGHT, BOTTOM
    }
}
