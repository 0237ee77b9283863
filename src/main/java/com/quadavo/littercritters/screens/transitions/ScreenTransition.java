/*
 * Defines a screen transition as a duration plus a render step that blends two screen textures by
 * an alpha.
 */
package com.quadavo.littercritters.screens.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ScreenTransition {

    public abstract float getDuration();

    public abstract void render(SpriteBatch batch, Texture currentScreen, Texture newScreen, float alpha);

}
