/*
 * ExplosionType maps each kind of explosion to its particle file path; toString returns that path
 * lowercased, and Explosion loads it.
 */
package com.quadavo.littercritters.particlefx;

public enum ExplosionType {
    BLAST("particles/explosion.pfx"),
    URCHIN_SPIKE("particles/urchinspike.pfx"),
    ORB("particles/orbexplosion.pfx"),
    BUBBLE("particles/bubble_blast.pfx"),
    BUBBLE_EXPLOSION("particles/bubble_explosion.pfx"),
    FLY("particles/fly.pfx");
    
    private final String text;

    private ExplosionType(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text.toLowerCase();
    }
}
