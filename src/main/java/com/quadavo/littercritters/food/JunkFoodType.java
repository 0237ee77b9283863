/*
 * Lists the junk food kinds and maps each one to its texture in Assets and a draw scale. Order
 * matters: JunkFoodSkin picks random kinds by index, so POISON and CAPSULE must stay first.
 */
package com.quadavo.littercritters.food;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.Assets;

public enum JunkFoodType {

    /**
     * POISON and CAPSULE are special kinds that FoodSkin reports as poison and pill.
     */
    POISON,
    CAPSULE,
    BERRY,
    BREAD1,
    BREAD2,
    BURGER,
    CANDY1,
    CANDY2,
    CANDY3,
    CHICKENLEG,
    FUDGE,
    HAMBURGER1,
    HAMBURGER2,
    LOLLYPOP1,
    LOLLYPOP2,
    PITZASLICE1,
    PITZASLICE2,
    SWEET1,
    SWEET2;

    public TextureRegion getTexture() {

        // Each constant maps to the fruit texture of the same name; berry is returned only for a
        // constant missing from the chain.
        return this == POISON ? Assets.instance.fruit.poison :
                (this == CAPSULE ? Assets.instance.fruit.capsule :
                (this == BERRY ? Assets.instance.fruit.berry :
                (this == BREAD1 ? Assets.instance.fruit.bread1 :
                (this == BREAD2 ? Assets.instance.fruit.bread2 :
                (this == BURGER ? Assets.instance.fruit.burger :
                (this == CANDY1 ? Assets.instance.fruit.candy1 :
                (this == CANDY2 ? Assets.instance.fruit.candy2 :
                (this == CANDY3 ? Assets.instance.fruit.candy3 :
                (this == CHICKENLEG ? Assets.instance.fruit.chickenleg :
                (this == FUDGE ? Assets.instance.fruit.fudge :
                (this == HAMBURGER1 ? Assets.instance.fruit.hamburger1 :
                (this == HAMBURGER2 ? Assets.instance.fruit.hamburger2 :
                (this == LOLLYPOP1 ? Assets.instance.fruit.lollypop1 :
                (this == LOLLYPOP2 ? Assets.instance.fruit.lollypop2 :
                (this == PITZASLICE1 ? Assets.instance.fruit.pitzaslice1 :
                (this == PITZASLICE2 ? Assets.instance.fruit.pitzaslice2 :
                (this == SWEET1 ? Assets.instance.fruit.sweet1 :
                (this == SWEET2 ? Assets.instance.fruit.sweet2 :
                        Assets.instance.fruit.berry
                ))))))))))))))))));
    }

    public Vector2 getScale(){

        // POISON draws at 0.55, BERRY at 0.3 and every other kind at 0.5. A new vector is made on
        // each call, so callers can change it.
        return  this == POISON ? new Vector2(0.55f, 0.55f): (this == BERRY ? new Vector2(0.3f, 0.3f) : new Vector2(0.5f, 0.5f));
    }

}
