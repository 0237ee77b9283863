/*
 * Explosion is a pooled particle effect that stays where its target was when attached and plays
 * the .pfx chosen by its ExplosionType. start loads the file only when none is loaded yet or when
 * the type differs from the one recorded at the last completion or destroy; after each load the
 * emitters are scaled down once. update advances the effect at full speed only after start and
 * until it completes, and isDestroyed simply reports completion.
 */
package com.quadavo.littercritters.particlefx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.GameObject;

public class Explosion extends ParticleFx {
    ExplosionType explosionType = ExplosionType.BLAST;
    ExplosionType prevExplosionType;

    public void setExplosionType(ExplosionType explosionType) {
        this.explosionType = explosionType;
    }

    public void setTarget(GameObject target) {
        this.target = target;
        // Only position is copied, because this class's update and setParticlePosition never read
        // prevPosition.
        this.position = new Vector2(target.position.x, target.position.y);
    }

    protected void init() {
        super.init();
        destroyed = false;
        // The effect plays at full speed here, instead of the 0.4 default in ParticleFx.
        deltaMultiplier = 1f;

        lifeTime = 0;
    }

    @Override
    protected void setUpEmitters() {
        // setHigh and setLow set both ends of a range to the single value given, so each range
        // keeps only its scaled max: an x scale of 50 becomes 0.5 and a velocity of 200 becomes 1.
        float pScale = 0.005f;

        for (int i = 0; i < particleEffect.getEmitters().size; ++i) {
            float scaling = particleEffect.getEmitters().get(i).getXScale().getHighMax();
            particleEffect.getEmitters().get(i).getXScale().setHigh(scaling * pScale * 2);
            scaling = particleEffect.getEmitters().get(i).getXScale().getLowMax();
            particleEffect.getEmitters().get(i).getXScale().setLow(scaling * pScale * 2);

            scaling = particleEffect.getEmitters().get(i).getVelocity().getHighMax();
            particleEffect.getEmitters().get(i).getVelocity().setHigh(scaling * pScale);
            scaling = particleEffect.getEmitters().get(i).getVelocity().getLowMax();
            particleEffect.getEmitters().get(i).getVelocity().setLow(scaling * pScale);
        }
    }

    protected void setUpGraphics() {
        // Reusing the loaded effect matters because setUpEmitters scales it in place; running that
        // again on the same effect would shrink the particles a second time.
        if (particleEffect == null || prevExplosionType != explosionType) {
            if (particleEffect != null)
                particleEffect.dispose();
            particleEffect = new ParticleEffect();
            particleEffect.load(Gdx.files.internal(getPfxURL()), Gdx.files.internal("particles"));
            setUpEmitters();
        }
    }

    protected String getPfxURL() {
        return explosionType.toString();
    }

    @Override
    protected void setParticlePosition(float deltaTime) {
        // The effect stays fixed at the copied position, with no direction offset or rotation.
        particleEffect.setPosition(position.x, position.y);
    }

    public void render(SpriteBatch batch) {
        if (!isDestroyed()) {
            particleEffect.draw(batch);
        }
    }

    public void update(float deltaTime) {
        if (!isDestroyed() && !isComplete() && isStarted()) {
            lifeTime += deltaTime;
            setParticlePosition(deltaTime);
            particleEffect.update(deltaMultiplier * deltaTime);
        }
    }

    @Override
    public boolean isDestroyed() {
        boolean destroyed = isComplete();

        if (destroyed) {
            // Recording the type here lets the next start reuse the loaded effect when the type is
            // unchanged.
            prevExplosionType = explosionType;
        }

        return destroyed;
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    public void destroy() {
        prevExplosionType = explosionType;
        super.destroy();
    }
}
