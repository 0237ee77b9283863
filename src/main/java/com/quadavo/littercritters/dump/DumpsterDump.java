/*
 * Runs the dumpster level. On each spawn tick, unless Global reports poison, it drops a random
 * batch of junk food through a dumpster bin. At most one extra item may follow, turned into a pill
 * or poison. Only the batch size is added to the dispatched count.
 */
package com.quadavo.littercritters.dump;

import com.badlogic.gdx.graphics.Texture;
import com.quadavo.littercritters.dump.bin.DumpsterBin;
import com.quadavo.littercritters.food.Food;
import com.quadavo.littercritters.food.FoodBucket;
import com.quadavo.littercritters.food.JunkFood;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.monster.Dumpster;
import com.quadavo.littercritters.util.MathEx;

public class DumpsterDump extends Dump {

    @Override
    public void spawnFood() {


        // All three rolls are made before the poison check, even when nothing is spawned.
        int count = MathEx.randInt(2, 4);

        int bombRand = MathEx.randInt(1,3);

        int pillRand = MathEx.randInt(1,25);

        // While poisoned, a tick adds no food, but Dump.checkSpawn still increments spawnCount.
        if(Global.isPoisoned()){
            return;
        }
        // Each item comes from the bucket's obtain, is placed by the bin, and is then added to the
        // bucket.
        for(int i = 0; i < count; i ++){
            Food food = foodBucket.obtain();
            garbageBin.spawnFood(food);
            foodBucket.add(food);
        }

        // The pill is tested first, so one tick never produces both a pill and poison. The extra
        // item is left out of the dispatched count.
        if(pillRand == 1){
            Food food = foodBucket.obtain();
            food.turnPill();
            garbageBin.spawnFood(food);
            foodBucket.add(food);
        }else if(bombRand == 1){
            Food food = foodBucket.obtain();
            food.turnPoison();
            garbageBin.spawnFood(food);
            foodBucket.add(food);
        }

        addDispatchedCount(count);
    }

    @Override
    protected Texture getBackground() {
        return Assets.instance.assetBackgroundTexture.dumpster;
    }

    @Override
    protected void init() {
        super.init();

        // A new bucket on every init means a restart drops all food from the previous run.
        foodBucket = new FoodBucket<JunkFood>() {
            @Override
            protected JunkFood generateNewObject() {
                return new JunkFood();
            }
        };

        garbageBin = new DumpsterBin(){};

    }

    @Override
    protected void createMonster() {
        // The monster is spawned as soon as it is created, during preLoad.
        monster = new Dumpster();
        monster.spawn();
    }
}
