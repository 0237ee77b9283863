/*
 * Base for a level's playfield: it owns the monster, the food bucket and the bin that food comes
 * from, and drives them each frame. The expected order is preLoad (a fresh barrier list and the
 * monster), then start (init, then setUp), then update and render every frame. Subclasses supply
 * food spawning, the background texture and the monster, and create the bucket and the bin in
 * init. Touch input goes to the food bucket, and barriers go through Global.barrierManager.
 */
package com.quadavo.littercritters.dump;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.quadavo.littercritters.dump.bin.GarbageBin;
import com.quadavo.littercritters.food.FoodBucket;
import com.quadavo.littercritters.game.GameInterface;
import com.quadavo.littercritters.game.Global;
import com.quadavo.littercritters.game.level.Difficulty;
import com.quadavo.littercritters.indicator.Indicator;
import com.quadavo.littercritters.monster.Monster;
import com.quadavo.littercritters.util.Touch;

/**
 * Responsible for controlling local game play. Base class takes care
 * of differnt spawns / bins and backgrounds.
 */
public abstract class Dump implements GameInterface {

    /**
     * Created by the subclass in createMonster, which preLoad calls; update, render and restart
     * all use it.
     */
    protected Monster monster;

    protected Difficulty difficulty;

    protected int spawnCount;
    protected int spawnedFood;
    protected FoodBucket foodBucket;
    protected GarbageBin garbageBin;

    /**
     * Seconds since the last spawn. init does not reset it, so a restart keeps any partial
     * interval.
     */
    protected float spawnTimer = 0;

    protected int dispatchedCount;


    /**
     * Subclasses override this to build foodBucket and garbageBin, and they call super first so
     * the counters and Global.waves start fresh.
     */
    protected void init(){
        Global.waves = 1;
        spawnCount = 0;
        spawnedFood = 0;
        dispatchedCount = 0;
    }

    protected void setUp(){

    }

    /**
     * For example, DumpsterDump gives "dumpsterdump".
     */
    public String getName(){
        return getClass().getSimpleName().toLowerCase();
    }

    public FoodBucket getFoodBucket(){
        return  this.foodBucket;
    }

    public int getDispatchedCount() {
        return dispatchedCount;
    }

    public void addDispatchedCount(int count){
        this.dispatchedCount += count;
    }

    protected float getLevelSpawnTime(){
        return difficulty.getConfig().spawnTime;
    }

    public float getMaxLineLength(){
        return difficulty.getBarrierMaxLength();
    }
    /**
     * When poisoning has finished, the game ends before anything moves. While slow, every system
     * gets a fifth of the frame time, for example 0.016 becomes 0.0032, and that includes the
     * spawn timer and the game mode. Collisions are checked after food and the monster have moved.
     */
    @Override
    public void update(float dt) {
        if(Global.isPoisoned() && Global.isPoisonedComplete()){
            Global.setAlive(false);
            return;
        }
        float slowRatio = 0.2f;
        if(Global.isSlow()){
             dt = dt * slowRatio;
        }
        foodBucket.update(dt);
        updateMonster(dt);
        checkSpawn(dt);
        foodBucket.checkCollisionWithMonster(monster);
        foodBucket.releaseFood();
        Global.gameMode.update(dt);
    }

    public void updateMonster(float dt){
        monster.update(dt);
    }

    /**
     * Spawns on a fixed 2-second interval, not getLevelSpawnTime, with at most one spawn per call.
     * The reset to 0 drops any overshoot, so 2.01 becomes 0.
     */
    protected void checkSpawn(float dt){
        spawnTimer += dt;
        if(spawnTimer >= 2){
            spawnFood();
            spawnCount++;
            spawnTimer = 0;
        }
}

    @Override
    public void render(SpriteBatch spriteBatch) {
        monster.render(spriteBatch);
        foodBucket.render(spriteBatch);
    }

    public void setLevelDifficulty(Difficulty difficulty){
        this.difficulty = difficulty;
    }

    public Difficulty getDifficulty(){
        return difficulty;
    }

    public void touchDown(float screenX, float screenY) {

    }

    public void touchDragged(Touch touch){
        foodBucket.touchDragged(touch);

    }


    /**
     * The barrier's points are deducted from the manager before the barrier is registered.
     */
    public void createBarrier(Vector2 lowPoint, Vector2 highPoint) {
        Indicator barrier = Global.barrierManager.getBarrier(lowPoint, highPoint);
        barrier.spawn();
        Global.barrierManager.takeBarrierPoints(barrier.getBarrierPoints());
        Global.barrierManager.addBarrier(barrier);
    }

    @Override
    public void start() {
        init();
        setUp();
    }

    /**
     * The monster is reset before start, because init and setUp do not touch it.
     */
    public void restart() {
        monster.reset();
        start();
    }

    public void updateTouchPoint(float screenX, float screenY) {

    }

    public String getBackGround(){
        return difficulty.background;
    }
    protected void destroyAll(){

    }

    protected abstract void spawnFood();
    protected abstract Texture getBackground();



    /**
     * Blending is off for the opaque full-screen draw and is turned back on for the sprites drawn
     * after it.
     */
    public void drawBackground(SpriteBatch batcher) {
        batcher.disableBlending();

        batcher.draw(getBackground(), 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batcher.enableBlending();
    }

    /**
     * Replaces the barrier list with an empty one and then creates the monster; start, update and
     * render all depend on this having run.
     */
    public void preLoad() {
        Global.barrierManager.barriers = new Array<Indicator>();
        createMonster();
    }

    protected abstract void createMonster();

    public Monster getMonster() {
        return monster;
    }

    @Override
    public void cleanUp() {
        foodBucket.cleanUp();
    }

    @Override
    public void dispose() {

    }

    /**
     * Grab, lock and unlock calls are all handled by the food bucket.
     */
    public void grabFood(Vector2 screenCoord) {
        foodBucket.grabFood(screenCoord);
    }

    public void lockFood(Touch finger){
        foodBucket.lockFood(finger);
    }

    public void unlockFood(Touch finger){
        foodBucket.unlockFood(finger);
    }
}
