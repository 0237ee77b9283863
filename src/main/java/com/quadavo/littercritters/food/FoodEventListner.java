/*
 * Callbacks a food uses to report its lifecycle; FoodBucket supplies one that counts expirations.
 */
package com.quadavo.littercritters.food;

public abstract class FoodEventListner {


    public abstract void onCreated();

    public abstract void onExpired();
}
