/*
 * SpongeBubble is a particle effect that always loads the bubble .pfx and follows its target's
 * movement offset without turning its emitters.
 */
package com.quadavo.littercritters.particlefx;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SpongeBubble extends ParticleFx {
    protected final String pfx;

    public SpongeBubble() {
        pfx = "particles/bubble.pfx";
    }

    @Override
    protected String getPfxURL() {
        return pfx;
    }

    /**
     * Skipping rotation keeps the emitter angles from the .pfx file, while position still gets the
     * direction offset.
     */
    @Override
    protected void setParticleRotation(float angle) {
        //override graphics rotation
        return;
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }
}
