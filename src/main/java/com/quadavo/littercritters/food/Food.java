/*
 * Base for throwable food objects. init sets a 1×1 body with a random rotation and a 5.5 second
 * life, update spins it and advances its optional particle effect, and render draws it centred on
 * its position. A finger lock holds the food to a touch, and the lock time it builds up limits how
 * long that can last. destroy marks it destroyed and reports to the listener set by the owning
 * bucket, whether it expired or was eaten.
 */
package com.quadavo.littercritters.food;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.indicator.Indicator;
import com.quadavo.littercritters.particlefx.Explosion;
import com.quadavo.littercritters.particlefx.ExplosionType;
import com.quadavo.littercritters.util.AudioManager;
import com.quadavo.littercritters.util.Bound;
import com.quadavo.littercritters.util.MathEx;
import com.quadavo.littercritters.util.Touch;

public abstract class Food extends GameObject {

    public boolean grabbed;
    Bound worldBound;
    Touch finger;
    /**
     * Seconds spent locked, summed across all locks; only init sets it back to 0.
     */
    float lockTime;
    private float maxLockTime;
    FoodSkin foodSkin;
    FoodEventListner eventListner;
    /**
     * Particle effect, present only after turnPill.
     */
    Explosion pfx;

    @Override
    public void init() {

        super.init();
        dimension = new Vector2(1, 1);
        origin = new Vector2();
        bounds = new Rectangle();
        position = new Vector2();
        scale = new Vector2(0.5f, 0.5f);
        origin.set(dimension.x / 2, dimension.y / 2);
        bounds.set(0, 0, dimension.x, dimension.y);
        
        worldBound = getBound();
        timeToLive = 5.5f;
        rotation = MathEx.randInt(1, 360);

        // With maxLockTime at 0.4, a food can be held for about 0.4 s in total, roughly 24 frames
        // at 60 fps.
        lockTime = 0;
        maxLockTime = 0.4f;
        finger = null;

        pfx = null;
    }

    @Override
    public void update(float deltaTime) {

        super.update(deltaTime);

        if (isLocked())
            lockTime += deltaTime;

        // Spins at 60 degrees per second. Wrapping to 0 rather than subtracting 360 drops any
        // overshoot.
        float rotSpeed = 60 * deltaTime;
        rotation += rotSpeed;
        if (rotation >= 360)
            rotation = 0;

        if (pfx != null) {
            pfx.setPosition(position.x, position.y);
            pfx.update(deltaTime);
        }
    }

    @Override
    public void render(SpriteBatch batch) {

        // Half of dimension.x offsets both axes, so the 1×1 sprite is centred on position.
        float halfDimension = dimension.x / 2;
        TextureRegion texture = getTexture();

        batch.draw(
                texture.getTexture(),
                position.x - halfDimension,
                position.y - halfDimension,
                origin.x, origin.y,
                dimension.x, dimension.y,
                getScale().x, getScale().y, rotation,
                texture.getRegionX(), texture.getRegionY(),
                texture.getRegionWidth(), texture.getRegionHeight(),
                false, false);

        if (pfx != null)
            pfx.render(batch);
    }

    @Override
    public void spawn() {

        super.spawn();

        // The effect is attached and started only if turnPill ran before spawn.
        if (pfx != null) {
            pfx.setTarget(this);
            pfx.start();
        }
    }

    protected Bound getBound() {
        return new Bound(2.5f, 2.5f, -2.5f, -2.5f);
    }

    @Override
    protected void updateLifeSpan() {

        if (lifeTime > timeToLive)
            destroy();
    }

    public void checkBarrierCollision(Array<Indicator> indicators) {

        for (Indicator indicator : indicators)
            indicator.checkCollision(this, indicator);

    }

    public boolean isCatchable() {

        return true;
    }

    public boolean isGrabbed() {

        return grabbed;
    }

    public boolean isLocked() { return finger != null; }

    public void lock(Touch finger) {

        this.finger = finger;
        AudioManager.instance.play(Assets.instance.sounds.slip, 1.0f);
    }

    public void unlock(Touch finger) {

        // Only the finger holding the food can release it; a release from another finger is
        // ignored.
        if (this.finger == finger)
            this.finger= null;
    }

    protected void clamp() {

        if (finger == null) return;

        // Copies the touch point, so later changes to the finger's vector do not move the food.
        this.position = finger.current.cpy();
    }

    public void turnPoison() {

    }

    public void turnPill() {

        pfx = new Explosion();
        pfx.setExplosionType(ExplosionType.URCHIN_SPIKE);
    }

    public boolean isPoison() {

        return false;
    }

    public boolean isPill() {

        return false;
    }

    public boolean canLock() {

        // Once lockTime passes 0.4 s this is false, so lockFood skips the food and JunkFood
        // releases it.
        return lockTime <= maxLockTime;
    }

    @Override
    public void reset() {
        super.reset();
        if (pfx != null)
            pfx.reset();
    }

    @Override
    public void destroy() {
        // Called both on expiry and when a monster catches the food, so the listener's onExpired
        // fires in both cases.
        this.destroyed = true;

        if (eventListner != null)
            eventListner.onExpired();
    }

    public void setEventListner(FoodEventListner eventListner) {
        this.eventListner = eventListner;
    }

}
