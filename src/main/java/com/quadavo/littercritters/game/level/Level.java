/*
 * Names the game's levels; each prints in lower case, e.g. CORALFISH as "coralfish", and
 * getLevelName returns that same text.
 */
package com.quadavo.littercritters.game.level;

import com.quadavo.littercritters.dump.Dump;
import com.quadavo.littercritters.dump.DumpsterDump;

public enum Level {

    CORALFISH ("CORALFISH"),
    BULLFISH ("BULLFISH"),
    JELLY ("JELLY"),
    SPONGE ("SPONGE"),
    SHARK ("SHARK"),
    URCHIN ("URCHIN"),
    CLOWNFISH ("CLOWNFISH"),
    PUFFERFISH ("PUFFERFISH"),
    SQUID ("SQUID"),
    CAMOUFLAGE ("CAMOUFLAGE");

    private final String text;

    Level(String text){
        this.text = text;
    }

    public String toString () { return text.toLowerCase(); }

    public String getLevelName () { return toString(); }

    /**
     * CORALFISH gets a new DumpsterDump on each call; every other constant returns null.
     */
    public Dump getDump() {
        Dump dump = null;

        switch (this) {
            case CORALFISH:
                dump = new DumpsterDump();
                break;
            default:
        }

        return dump;
    }
}
