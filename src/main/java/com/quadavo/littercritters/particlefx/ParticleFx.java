/*
 * ParticleFx wraps a particle effect as a game object tied to a target. setTarget copies the
 * target position, and start loads and starts the .pfx named by getPfxURL. Each update places the
 * effect a small step along the direction from prevPosition to position, turns its emitters that
 * way and advances it at a rate slowed by deltaMultiplier. Drawing happens only while a target is
 * attached and destroy has not been called.
 */
package com.quadavo.littercritters.particlefx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.util.MathEx;

public abstract class ParticleFx extends GameObject {
    public ParticleEffect particleEffect;
    protected GameObject target;
    protected boolean started;
    protected Vector2 prevPosition;
    
    /**
     * Scales deltaTime in update, so by default the effect plays at 40% speed.
     */
    protected float deltaMultiplier = 0.4f;
    
    public void setTarget(GameObject target) {
        this.target = target;
        // setTarget must run before update, which writes into prevPosition; target must not be
        // null, since its position is read here.
        this.prevPosition = new Vector2(target.position.x, target.position.y);
        this.position = new Vector2(target.position.x, target.position.y);
    }
    
    @Override
    protected void init() {
        super.init();
        started = false;
    }
    
    @Override
    public void spawn() {
        
    }
    
    public boolean isStarted() {
        return started;
    }
    
    protected void setUpGraphics() {
        particleEffect = new ParticleEffect();
        particleEffect.load(Gdx.files.internal(getPfxURL()), Gdx.files.internal("particles"));
    }

    protected void setUpEmitters() {

    }

    protected abstract String getPfxURL();

    public void detachTarget() {
        target = null;
    }

    public boolean isAttached() {
        return target != null && !destroyed;
    }

    @Override
    public void start() {
        // This must run before update or render, because particleEffect is only created here.
        setUpGraphics();
        particleEffect.start();
        started = true;
    }

    public void resetParticle() {
        particleEffect.reset();
    }

    public void update(float deltaTime) {
        setParticlePosition(deltaTime);
        particleEffect.update(deltaMultiplier * deltaTime);
        prevPosition.set(position.x, position.y);
    }

    public void render(SpriteBatch batch) {
        if (isAttached()) {
            particleEffect.draw(batch);
        }
    }

    protected void setParticlePosition(float deltaTime) {
        // The angle is treated as radians, as the cos, sin and toDegrees calls below show.
        float angle = MathEx.getAngle(prevPosition, position);

        // The offset is deltaTime along the angle: with angle 0 and deltaTime 0.02, the effect
        // sits 0.02 to the right of position.
        float px = (float) (Math.cos(angle) * deltaTime) + position.x;
        float py = (float) (Math.sin(angle) * deltaTime) + position.y;
        particleEffect.setPosition(px, py);
        setParticleRotation(angle);
    }

    protected void setParticleRotation(float angle) {
        for (int i = 0; i < particleEffect.getEmitters().size; ++i) {
            particleEffect.getEmitters().get(i).getAngle().setLow((float) Math.toDegrees(angle));
            particleEffect.getEmitters().get(i).getAngle().setHigh((float) Math.toDegrees(angle));
        }
    }

    public void destroy() {
        // This only stops drawing through isAttached; the loaded effect is released in dispose.
        destroyed = true;
    }

    @Override
    protected void updateLifeSpan() {

    }

    public boolean isComplete() {
        return particleEffect.isComplete();
    }

    @Override
    protected void cleanUp() {

    }

    @Override
    public void dispose() {
        super.dispose();
        particleEffect.dispose();
    }
}
