/*
 * ParticleManager owns pooled explosions and bubble blasts. The add methods take an effect from a
 * pool, attach it to a target and list it; update advances every listed effect, and render draws
 * each one and returns finished effects to their pool. Ordinary explosions and bubble blasts use
 * separate pools and lists, so a reused Explosion keeps its type and its loaded effect. Squid ink
 * and sponge bubbles are handed out for callers to drive.
 */
package com.quadavo.littercritters.particlefx;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.littercritters.game.GameInterface;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.util.MemoryHelper;

import java.util.ArrayList;

public class ParticleManager implements GameInterface {

    protected final Pool<Explosion> explosionPool = new Pool<Explosion>() {
        @Override
        protected Explosion newObject() {
            return new Explosion();
        }
    };

    protected final Pool<SquidInk> squidInkPool = new Pool<SquidInk>() {
        @Override
        protected SquidInk newObject() {
            return new SquidInk();
        }
    };

    /**
     * Kept separate from explosionPool so that objects here keep the BUBBLE type between uses,
     * letting Explosion.setUpGraphics reuse their loaded effect.
     */
    protected final Pool<Explosion> bubbleBlastPool = new Pool<Explosion>() {
        @Override
        protected Explosion newObject() {
            return new Explosion();
        }
    };

    protected final Pool<SpongeBubble> spongeBubblePool = new Pool<SpongeBubble>() {
        @Override
        protected SpongeBubble newObject() {
            return new SpongeBubble();
        }
    };

    /**
     * Holds sponge bubbles from obtainBubble; the render and update methods here do not walk this
     * list.
     */
    protected ArrayList<ParticleFx> effects = new ArrayList<>();
    protected Array<Explosion> explosions = new Array<>();
    protected Array<Explosion> bubbleBlast = new Array<>();

    public SquidInk obtainSquidInk(GameObject target) {
        // Creates a new SquidInk on each call and does not track it; the caller sets its ink type,
        // then starts, updates and renders it.
        SquidInk ink = new SquidInk();
        ink.setTarget(target);
        return ink;
    }

    public SpongeBubble obtainBubble(GameObject target) {
        SpongeBubble bubble = spongeBubblePool.obtain();
        bubble.setTarget(target);
        effects.add(bubble);
        return bubble;
    }

    @Override
    public void start() {

    }

    @Override
    public void render(SpriteBatch batch) {
        // Finished effects leave the lists only here, during rendering, not in update.
        renderParticles(batch, explosions, explosionPool);
        renderParticles(batch, bubbleBlast, bubbleBlastPool);
    }

    private <T extends ParticleFx> void renderParticles(SpriteBatch batch, Array<T> explosions, Pool<T> pool) {
        for (int i = 0; i < explosions.size; ++i) {
            T explosion = explosions.get(i);
            explosion.render(batch);

            if (explosion.isComplete()) {
                pool.free(explosion);
                explosions.removeIndex(i);
                // stay on this index so the element shifted into it is not skipped
                i--;
            }
        }
    }

    @Override
    public void update(float deltaTime) {
        updateParticles(deltaTime, explosions);
        updateParticles(deltaTime, bubbleBlast);
    }

    private <T extends ParticleFx> void updateParticles(float deltaTime, Array<T> explosions) {
        for (T explosion : explosions) {
            explosion.update(deltaTime);
        }
    }

    public ParticleFx addExplosion(GameObject target) {
        // No type is set here, so an object from this pool keeps its previous type, BLAST unless a
        // caller changed it; the returned effect still needs start before it plays.
        return addParticleEffect(target, explosionPool, explosions);
    }

    public ParticleFx addBubbleBlast(GameObject target) {
        Explosion explosion = addParticleEffect(target, bubbleBlastPool, bubbleBlast);
        // The type is set before the caller calls start, which is when setUpGraphics reads it to
        // choose the file.
        explosion.setExplosionType(ExplosionType.BUBBLE);
        return explosion;
    }

    private <T extends ParticleFx> T addParticleEffect(GameObject target, Pool<T> pool, Array<T> explosions) {
        T explosion = pool.obtain();
        explosion.setTarget(target);
        explosions.add(explosion);
        return explosion;
    }

    @Override
    public void dispose() {
        MemoryHelper.dispose(explosions, explosionPool);
        MemoryHelper.dispose(bubbleBlast, bubbleBlastPool);
    }

    @Override
    public void cleanUp() {
        cleanUpExplosions(explosionPool, explosions);
        cleanUpExplosions(bubbleBlastPool, bubbleBlast);
    }

    private <T extends ParticleFx> void cleanUpExplosions(Pool<T> pool, Array<T> explosions) {
        MemoryHelper.cleanUp(explosions, pool);
    }
}
