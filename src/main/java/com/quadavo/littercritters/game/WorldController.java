/*
 * Runs the per-frame game logic and turns libGDX input into level actions, sharing state through
 * static fields on Global. The constructor registers it as input processor and creates the shared
 * camera helper. start must run before update, the touch handlers or dispose, because initLevel
 * creates the LevelManager they all use. Touch callbacks store fingers per pointer, and update
 * later acts on every held finger.
 */
package com.quadavo.littercritters.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.littercritters.CrittersGame;
import com.quadavo.littercritters.dump.Dump;
import com.quadavo.littercritters.game.level.LevelManager;
import com.quadavo.littercritters.util.CameraHelper;
import com.quadavo.littercritters.util.Touch;

import java.util.HashMap;
import java.util.Map;

/*
This is the main controller class for the game world
 */

public class WorldController extends InputAdapter
        implements GameInterface,  Disposable {

    /**
     * Fingers keyed by libGDX pointer index. touchDown always puts a fresh Touch, replacing any
     * old one, and touchUp only marks it released, so entries stay in the map.
     */
    private Map<Integer, Touch> touch = new HashMap<Integer, Touch>();
    Dump dump;

    public LevelManager levelManager;

    public WorldController(CrittersGame game, Dump dump) {
        // Register as input processor
        Gdx.input.setInputProcessor(this);

        // Set Game World
        this.dump = dump;

        // Set up camera helper
        Global.cameraHelper = new CameraHelper();
    }

    /**
     * Global timers, score and poison flag are cleared and the player set alive before the new
     * LevelManager starts, so it begins from a clean state, and the camera follows the manager's
     * target from the first frame.
     */
    private void initLevel() {
        Global.gameTime = 0;
        Global.score = 0;
        Global.chewTime = 0;
        Global.slowTime = 0;
        Global.isPoisoned = false;

        levelManager = new LevelManager(dump);
        Global.setAlive(true);
        Global.cameraHelper.setTarget(levelManager.getTarget());
        levelManager.start();
    }

    @Override
    public void start() {
        initLevel();
    }

    /**
     * Game mode, the old level and the UI are reset first. initLevel then builds a fresh
     * LevelManager around the same dump.
     */
    public void restart(){
        Global.gameMode.reset();
        levelManager.restart();
        Global.uiManager.restart();

        initLevel();
    }

    public Dump getLevel(){
        return dump;
    }

    public void updateUi(float deltaTime){
        // Frames of 0.2 s or longer are dropped whole, e.g. a 0.25 s stall skips this UI step.
        if (deltaTime >= 0.2) return;
        Global.uiManager.updateUI(deltaTime);
    }

    public void update(float deltaTime) {
        // A frame of 0.2 s or more is ignored entirely: no time is added to gameTime and no
        // manager moves.
        if (deltaTime >= 0.2) return;

        Global.updateTime(deltaTime);

        handleDebugInput(deltaTime);

        // handle input only while the game is running
        if(!(Global.gameOver() || Global.gameMode.isComplete())){
            handleInputGame(deltaTime);
        }

        // increase gametime by the deltatime
        Global.gameTime += deltaTime;

        // update everything
        levelManager.update(deltaTime);

        Global.cameraHelper.update(deltaTime);

        Global.particleManager.update(deltaTime);
        Global.uiManager.update(deltaTime);
        Global.barrierManager.update(deltaTime);

        // Runs after every manager has updated, so removals happen before the touch loop below
        // reaches the dump.
        cleanUp();

        // Each finger still held with a non-null current position updates the dump's touch point
        // at the current gameTime and grabs food at that point.
        for (Map.Entry<Integer, Touch> entry : touch.entrySet()) {
            Touch finger = entry.getValue();

            if (finger.isDown) {
                if (finger.current != null) {
                    finger.touchPoint.updateTouchPoint(levelManager.getDump(), finger.current.x, finger.current.y, Global.gameTime);
                    levelManager.grabFood(finger.current);
                }
            }
        }
    }

    public void cleanUp() {
        levelManager.cleanUp();
        Global.particleManager.cleanUp();
        Global.uiManager.cleanUp();
        Global.barrierManager.cleanUp();
    }

    /**
     * Desktop-only zoom keys at 1 zoom unit per second, five times that with left shift: at
     * deltaTime 0.02 a frame changes zoom by 0.02, or 0.1 with shift. Comma and period held
     * together cancel out.
     */
    private void handleDebugInput(float deltaTime) {
        if (Gdx.app.getType() != Application.ApplicationType.Desktop) return;

        // Camera Controls (zoom)
        float camZoomSpeed = 1 * deltaTime;
        float camZoomSpeedAccelerationFactor = 5;
        if (Gdx.input.isKeyPressed(Keys.SHIFT_LEFT))
            camZoomSpeed *= camZoomSpeedAccelerationFactor;
        if (Gdx.input.isKeyPressed(Keys.COMMA))
            Global.cameraHelper.addZoom(camZoomSpeed);
        if (Gdx.input.isKeyPressed(Keys.PERIOD))
            Global.cameraHelper.addZoom(-camZoomSpeed);
        if (Gdx.input.isKeyPressed(Keys.SLASH))
            Global.cameraHelper.setZoom(1);
    }

    private void handleInputGame(float deltaTime) {
        if (Global.cameraHelper.hasTarget(levelManager.getTarget())) {
            // Player Controls

            if (!Gdx.input.isKeyPressed(Keys.LEFT)
                    && !Gdx.input.isKeyPressed(Keys.RIGHT)) {
                Gdx.app.getType();
            }
        }
    }

    /**
     * Does nothing while paused. After game over it still returns the adapter's result but moves
     * no finger. Only pointers recorded by touchDown get a new world-space current point, which
     * lockFood then uses.
     */
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        boolean res = false;
        if (!Global.isPaused()) {
            res = super.touchDragged(screenX, screenY, pointer);

            if (!Global.gameOver()) {
                if (touch.containsKey(pointer)) {
                    Touch finger = touch.get(pointer);
                    finger.current = Touch.unproject(new Vector3(screenX, screenY, 0));
                    levelManager.lockFood(finger);
                }
            }
        }
        return res;
    }

    /**
     * The finger is recorded even while paused, with its touch point started at the current
     * gameTime, so the matching touchUp finds it; only the level's touchDown reaction is skipped
     * during pause.
     */
    public boolean touchDown(int x, int y, int pointer, int button) {
        boolean res = super.touchDown(x, y, pointer, button);

        Vector2 point = Touch.unproject(new Vector3(x, y, 0));
        Touch finger = new Touch(point, new Vector2());
        finger.isDown = true;
        finger.touchPoint.touchDown(point.x, point.y, Global.gameTime);
        touch.put(pointer,finger);

        if (!Global.isPaused()) {
            levelManager.touchDown(point.x, point.y);
        }

        return res;
    }

    /**
     * Food is released regardless of pause or game over. The UI gets raw screen coordinates, not
     * the unprojected point stored in finger.up.
     */
    public boolean touchUp(int x, int y, int pointer, int button) {
        boolean res = super.touchUp(x, y, pointer, button);

        if (touch.containsKey(pointer)) {
            Touch finger = touch.get(pointer);
            finger.up = Touch.unproject(new Vector3(x, y, 0));
            finger.isDown = false;
            levelManager.unlockFood(finger);
        }

        Global.uiManager.pressUp(x, y);

        return res;
    }

    /**
     * Moves relative to the current position: moveCamera(0, 0) leaves the camera in place.
     */
    public void moveCamera(float x, float y) {
        x += Global.cameraHelper.getPosition().x;
        y += Global.cameraHelper.getPosition().y;
        Global.cameraHelper.setPosition(x, y);
    }

    public void render(SpriteBatch batch) {

    }

    // Keyboard Input
    public boolean keyUp(int keycode) {
        // R key: restart game
        if (keycode == Keys.R) {
            restart();
        }

        // Toggle camera follow
        else if (keycode == Keys.ENTER) {
            // If the camera has a target it is cleared to null; otherwise it is pointed at the
            // level manager's target.
            Global.cameraHelper.setTarget(Global.cameraHelper.hasTarget() ? null
                    : levelManager.getTarget());
        }

        // Back to Menu
        else if (keycode == Keys.F1 || keycode == Keys.BACK) {
            backToMenu();
        }
        return false;
    }

    // Override to implement changing screen
    public void backToMenu() {

    }

    /**
     * levelManager is only assigned in initLevel, so dispose needs start to have run first.
     */
    @Override
    public void dispose() {
        levelManager.dispose();
    }

}
