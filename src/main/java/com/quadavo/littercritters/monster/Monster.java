/*
 * Monster holds the shared motion, drawing and eating reactions for creatures. init sets up a
 * unit-square body with gravity, friction and bounce values. update turns velocity into position
 * and keeps y between -2 and 2, and render draws whatever frame a subclass returns from
 * getTexture. Eating goes through grow, takePill and poison, which play sounds and change either
 * the growth or the global slow and poison timers that subclasses read.
 */
package com.quadavo.littercritters.monster;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.food.Food;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.util.AudioManager;
import com.quadavo.littercritters.util.Constants;
import com.quadavo.littercritters.util.Log;

public abstract class Monster extends GameObject {
    /**
     * Extra scale that getScale adds on top of scale; grow raises only its x.
     */
    protected Vector2 sizeIncrease;

    public Monster() {

    }

    @Override
    public void init() {
        super.init();
        dimension = new Vector2(1, 1);
        
        origin = new Vector2(0.0f, 0.0f);
        bounds = new Rectangle();
        position = new Vector2(0.0f, 2.0f);

        //set starting values
        scale = new Vector2(1.0f, 1.0f);
        // The origin sits at the centre, so rotation and scaling pivot about the middle of the 1
        // by 1 body.
        origin.set(dimension.x / 2, dimension.y / 2);
        bounds.set(0, 0, dimension.x, dimension.y);
        velocity = new Vector2(1.0f, -5.0f);
        gravity = new Vector2(-10f, -10f);
        bounce = new Vector2(0.3f, -0.3f);
        friction = new Vector2(0.99f, 0.99f);
        sizeIncrease = new Vector2(0.0f, 0.0f);
    }

    @Override
    public void update(float deltaTime) {

        velocity.y += gravity.y * deltaTime; //increase the velocity with gravity
        // x speed is multiplied by friction times deltaTime, so at 60 fps (deltaTime about 0.0167)
        // it falls to about 1.65% of itself each frame.
        velocity.x *= friction.x * deltaTime;
        position.x += velocity.x * deltaTime; //also add left right movement
        position.y += velocity.y * deltaTime;

        //keep main image bounded
        float top = 2f;
        float bottom = -2f;
        if (position.y < bottom) {
            position.y = bottom;
            // Hitting a bound flips and damps the y speed by bounce.y: -5 becomes 1.5.
            velocity.y *= bounce.y;
        }
        if (position.y > top) {
            position.y = top;
            velocity.y *= bounce.y;
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        // Half of the x size is used for both offsets; this centres the sprite on position because
        // the body is square.
        float halfDimension = dimension.x / 2;
        
        TextureRegion reg = getTexture();

        batch.draw(reg.getTexture(), //texture
                position.x - halfDimension, //position x
                position.y - halfDimension, //position y
                origin.x, //x origin for rotation
                origin.y, //y origin for rotation
                dimension.x, //width
                dimension.y, //height
                getScale().x, //scale x
                getScale().y, //scale y
                rotation, //rotation
                reg.getRegionX(), //region x
                reg.getRegionY(), //region y
                reg.getRegionWidth(), //width
                reg.getRegionHeight(), //height
                false, //flip x
                false); //flip y
    }

    @Override
    public void spawn() {
        // Spawning puts the monster at 0,0 rather than init's 0,2, and leaves velocity as it was.
        position = new Vector2(0, 0);
    }
    
    @Override
    public Vector2 getScale() {
        // Returns a new vector, so callers can change it without touching scale or sizeIncrease.
        return this.scale.cpy().add(sizeIncrease);
    }

    public void grow() {
        if(Global.isSlow()) {
            AudioManager.instance.play(Assets.instance.sounds.slowmunch);
        } else {
            AudioManager.instance.play(Assets.instance.sounds.singlemunch);
        }
        // Growth stops once the width scale passes 1.5; starting from 1.0 in steps of 0.005, it
        // tops out near 1.505 while the height is unchanged.
        if(getScale().x <= 1.5) {
            float increaseValue = 0.005f;
            sizeIncrease.add(increaseValue, 0.0f);
        }
        Log.debug("SIZE >> ", getScale().x);
    }

    public void takePill(Food pill) {
        // Starts the global slow effect with a value of 6.0, which the dumpster reads to switch to
        // its fuzzy state.
        Global.slowDown(6.0f);
    }

    public void poison(Food poison) {
        AudioManager.instance.play(Assets.instance.sounds.growl, 1.0f);
        // Vibrates the device for 1000 milliseconds alongside the growl, then starts the poison
        // countdown to game over.
        Gdx.input.vibrate(1000);
        Global.poison(Constants.TIME_DELAY_GAME_OVER);
        
    }
}
