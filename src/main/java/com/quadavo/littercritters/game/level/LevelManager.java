package com.quadavo.littercritters.game.level;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.dump.Dump;
import com.quadavo.littercritters.game.GameInterface;
import com.quadavo.littercritters.game.GameObject;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.game.Stud;
import com.quadavo.littercritters.monster.Monster;
import com.quadavo.littercritters.util.Touch;

/**
 * Thin wrapper that forwards each call to its Dump.
 */
public class LevelManager implements GameInterface {

    public Dump ocean;

    public LevelManager(Dump ocean) {
        this.ocean = ocean;
    }

    @Override
    public void start() {
        ocean.start();
    }

    @Override
    public void update(float deltaTime) {
        // Update and render stop after game over. cleanUp, drawBackground and the touch methods
        // still forward.
        if (!isActive()) return;

        ocean.update(deltaTime);
    }

    @Override
    public void cleanUp() {
        ocean.cleanUp();
    }

    @Override
    public void render(SpriteBatch batch) {
        if (!isActive()) return;

        ocean.render(batch);
    }

    public void drawBackground(SpriteBatch batch) {
        ocean.drawBackground(batch);
    }

    public boolean isActive() {
        return !Global.gameOver();
    }

    public void touchDragged(Touch touch) {
        ocean.touchDragged(touch);
    }

    public void touchDown(float x, float y) {
        ocean.touchDown(x, y);
    }

    public void updateTouchPoint(float x, float y) {
        ocean.updateTouchPoint(x, y);
    }

    public Dump getOcean(){
        return ocean;
    }

    /**
     * Disposes the Dump it was given, even though the caller created it.
     */
    @Override
    public void dispose() {
        ocean.dispose();
    }

    /**
     * Only the Dump is restarted. This manager keeps no state of its own.
     */
    public void restart() {
        ocean.restart();
    }

    public Monster getMonster(){
        return ocean.getMonster();
    }

    /**
     * Returns a new Stud on every call, so two calls never give the same object.
     */
    public GameObject getTarget(){
        return new Stud();
    }

    public void grabFood(Vector2 current) {
        ocean.grabFood(current);
    }

    public void lockFood(Touch finger) {
        ocean.lockFood(finger);
    }

    public void unlockFood(Touch finger) {
        ocean.unlockFood(finger);
    }
}
