/*
 * Declares an empty class with no fields or methods.
 */
package com.quadavo.littercritters.ui;

public class LifeIndicator {

}
