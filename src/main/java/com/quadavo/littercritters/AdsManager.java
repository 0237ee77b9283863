/*
 * Paces interstitial ads through one shared instance. The game loop adds frame time to a timer.
 * loadAd approves a load while status is NEW, or once 30 seconds have passed since the last
 * approved show. showAd approves one show per load and restarts the timer.
 */
package com.quadavo.littercritters;

public class AdsManager {
    public enum Status{
        NEW,
        LOADED,
        UNLOADED
    }
    public static final AdsManager instance = new AdsManager();


    private float timer = 0;
    private float frequency = 30f;
    public Status status = Status.NEW;

    private AdsManager(){

    }

    public void update(float dt){
        timer += dt;
    }

    public synchronized boolean showAd(){
        boolean answer = false;

        if(status==Status.LOADED){
            status = Status.UNLOADED;
            timer = 0f;
            answer = true;
        }
        return answer;
    }

    public synchronized boolean loadAd(){
        boolean answer = false;

        // && binds tighter than ||, so NEW always passes; otherwise, for example, UNLOADED with
        // timer 12 fails and timer 30 passes.
        if(timer>=frequency && status != Status.LOADED || status == Status.NEW){
            answer = true;
            status = Status.LOADED;
        }
        return answer;
    }

    public void forceNew(){
        status = Status.NEW;
    }
}
