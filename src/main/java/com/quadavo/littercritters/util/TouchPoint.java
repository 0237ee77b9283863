/*
 * Turns a drag into barriers. touchDown sets the anchor point and time, and updateTouchPoint must
 * not run before it, because the distance needs that anchor. From the anchor at (0,0) at time 1.0,
 * a move to (0.3,0) at 1.05 is too soon; the same move at 1.15 asks Dump for a barrier and moves
 * the anchor there. move does nothing.
 */
package com.quadavo.littercritters.util;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.dump.Dump;
import com.quadavo.littercritters.game.Global;

public class TouchPoint {
	public Vector2 touchPoint = null;
	public Vector2 currentPoint = null;
	public float touchTime = 0.0f;
	
	protected void setPoint(float x, float y, float gameTime) {
		touchTime = gameTime;
		touchPoint = new Vector2(x, y);
		currentPoint = new Vector2(x, y);
	}
	
	public void move(float x, float y, float gameTime) {
	
	}
	
	public void updateTouchPoint(Dump dump, float x, float y, float gameTime) {

		float timeDiff;
		float distance;
		
		// Once the game is over, moves neither create barriers nor change currentPoint.
		if(Global.gameOver()) return;
		
		timeDiff = gameTime - touchTime;
		currentPoint = new Vector2(x, y);
		distance = MathEx.getDistance(touchPoint, currentPoint);
		
		if(timeDiff >= 0.1f &&
				distance >= 0.2)
		{
			dump.createBarrier(touchPoint, currentPoint);
			// Moving the anchor to the new point makes the next barrier start where this one ends.
			setPoint(x, y, gameTime);
		}
	}

	public void touchDown(float x, float y, float gameTime) {
		
		setPoint(x, y, gameTime);
		
	}
}
