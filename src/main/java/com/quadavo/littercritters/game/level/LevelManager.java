/*
 * Wraps one Dump and passes the world controller's lifecycle, touch and food calls straight
 * through to it. update and render do nothing once Global reports game over. cleanUp,
 * drawBackground, restart, dispose and the touch and food calls reach the dump in every state. The
 * dump and its monster are also exposed for callers that need them directly.
 */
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

public class LevelManager implements GameInterface {

    public Dump dump;

    public LevelManager(Dump dump) {
        this.dump = dump;
    }

    @Override
    public void start() {
        dump.start();
    }

    @Override
    public void update(float deltaTime) {
        if (!isActive()) return;

        dump.update(deltaTime);
    }

    @Override
    public void cleanUp() {
        dump.cleanUp();
    }

    @Override
    public void render(SpriteBatch batch) {
        if (!isActive()) return;

        dump.render(batch);
    }

    public void drawBackground(SpriteBatch batch) {
        dump.drawBackground(batch);
    }

    /**
     * Depends only on Global's game-over flag; no pause state is checked here.
     */
    public boolean isActive() {
        return !Global.gameOver();
    }

    public void touchDragged(Touch touch) {
        dump.touchDragged(touch);
    }

    public void touchDown(float x, float y) {
        dump.touchDown(x, y);
    }

    public void updateTouchPoint(float x, float y) {
        dump.updateTouchPoint(x, y);
    }

    public Dump getDump(){
        return dump;
    }

    @Override
    public void dispose() {
        dump.dispose();
    }

    public void restart() {
        dump.restart();
    }

    public Monster getMonster(){
        return dump.getMonster();
    }

    /**
     * A new Stud is built on each call, so two calls never return the same object.
     */
    public GameObject getTarget(){
        return new Stud();
    }

    public void grabFood(Vector2 current) {
        dump.grabFood(current);
    }

    public void lockFood(Touch finger) {
        dump.lockFood(finger);
    }

    public void unlockFood(Touch finger) {
        dump.unlockFood(finger);
    }
}
