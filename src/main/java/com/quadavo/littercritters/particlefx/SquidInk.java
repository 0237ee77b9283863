/*
 * SquidInk is a particle effect whose .pfx file is picked by its ink type, light or dark.
 */
package com.quadavo.littercritters.particlefx;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SquidInk extends ParticleFx {
    InkType inkType;
    protected final String pfx;

    public SquidInk() {
        pfx = "particles/squid_ink.pfx";
    }

    @Override
    protected String getPfxURL() {
        String s;
        // setInkType must be called before start, since a switch on a null inkType throws
        // NullPointerException.
        switch(inkType) {
            case LIGHT:
                s = "particles/squid_ink_light.pfx";
                break;
            case DARK:
                s = "particles/squid_ink_dark.pfx";
                break;
            default:
                s = "particles/squid_ink_dark.pfx";
                break;
        }
        return s;
    }

    public void setInkType(InkType inkType) {
        this.inkType = inkType;
    }

    @Override
    protected void init() {
        super.init();
        
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    protected void cleanUp() {
        
    }

    public static enum InkType {
        LIGHT,
        DARK
    }
}
