/*
 * Draws each frame in three passes with one SpriteBatch: background, world, then GUI, and only
 * while the game is not over. The world pass uses the world camera positioned by the shared camera
 * helper. The background and GUI passes use the pixel-sized GUI camera, whose y direction
 * renderBackground switches between passes. resize keeps both cameras matched to the window.
 */
package com.quadavo.littercritters.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.littercritters.util.Constants;

public class WorldRenderer implements Disposable, GameInterface {

	private SpriteBatch batch;

	public WorldRenderer() {
		init();
	}

	private void init() {
		batch = new SpriteBatch();
	}

	public void render(float deltaTime) {
		if (!Global.gameOver()) {
            renderBackground(batch);
            renderWorld(batch);
            renderGui(batch);
		}
	}

	private void renderWorld(SpriteBatch batch) {
		// The camera helper is applied before combined is read, so this frame's world matrix
		// reflects it.
		Global.cameraHelper.applyTo(Global.worldCamera);

		batch.setProjectionMatrix(Global.worldCamera.combined);
		batch.begin();
        // Later calls draw over earlier ones, so barriers end up on top of the level.
        Global.worldController.levelManager.render(batch);
        Global.particleManager.render(batch);
        Global.uiManager.render(batch);
        Global.barrierManager.render(batch);
		batch.end();
	}

    private void renderBackground(SpriteBatch batch) {
        Global.GUIcamera.setToOrtho(false);

        if(!Global.gameOver()){
            batch.setProjectionMatrix(Global.GUIcamera.combined);
            batch.begin();
            Global.worldController.levelManager.drawBackground(batch);
            // setProjectionMatrix already copied the y-up matrix, so this flip leaves the
            // background as drawn and only gives renderGui a y-down camera.
            Global.GUIcamera.setToOrtho(true); // flip y-axis
            batch.end();
        }
    }

	private void renderGui(SpriteBatch batch) {
        if(!Global.gameOver()){
            batch.setProjectionMatrix(Global.GUIcamera.combined);
            batch.begin();
            Global.uiManager.renderUI(batch);
            Global.gameMode.renderUI(batch);
            batch.end();
        }
	}

	public void renderGuiFpsCounter(SpriteBatch batch) {
		float x = Global.GUIcamera.viewportWidth - 110;
		float y = Global.GUIcamera.viewportHeight - 35;
		int fps = Gdx.graphics.getFramesPerSecond();
		BitmapFont fpsFont = Assets.instance.fonts.defaultSmall;
		if (fps >= 45) {
			// 45 or more FPS show up in green
			fpsFont.setColor(0, 1, 0, 1);
		} else if (fps >= 30) {
			// 30 or more FPS show up in yellow
			fpsFont.setColor(1, 1, 0, 1);
		} else {
			// less than 30 FPS show up in red
			fpsFont.setColor(1, 0, 0, 1);
		}
		fpsFont.draw(batch, "FPS: " + fps, x, y);
		// Resetting to white keeps the shared font from tinting text drawn later.
		fpsFont.setColor(1, 1, 1, 1); // white
	}

	public void resize(int width, int height) {
        // Only the world camera's width changes here; its viewport height is left as it is.
        Global.worldCamera.viewportWidth = (Constants.VIEWPORT_HEIGHT / height) * width;
        Global.worldCamera.update();

        // One GUI unit per pixel, centred at half the screen size so (0,0) maps to a screen
        // corner.
        Global.GUIcamera.viewportHeight = height;
        Global.GUIcamera.viewportWidth = width;
        Global.GUIcamera.position.set(Global.GUIcamera.viewportWidth / 2,
                Global.GUIcamera.viewportHeight / 2, 0);
        Global.GUIcamera.update();
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

    @Override
    public void start() {

    }

    @Override
    public void update(float deltaTime) {

    }

    @Override
    public void render(SpriteBatch batch) {

    }

    @Override
    public void cleanUp() {

    }
}
