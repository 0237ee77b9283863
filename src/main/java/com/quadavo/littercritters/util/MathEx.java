/*
 * Static numeric helpers: random values within a range, angle and distance between two points,
 * float powers, and a point-in-circle test against a GameObject's position and radius.
 */
package com.quadavo.littercritters.util;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.littercritters.game.GameObject;

import java.util.Random;

public class MathEx {
	
	
	public static int randInt(int min, int max) {

	    // If max is less than min, the bound is zero or negative and nextInt throws
	    // IllegalArgumentException.
	    Random rand = new Random();

	    // nextInt is normally exclusive of the top value,
	    // so add 1 to make it inclusive
	    return rand.nextInt((max - min) + 1) + min;
	}
	
	public static double randDouble(double min, double max) {
		Random r = new Random();
		return min + ((max - min) * r.nextDouble());
	}
	
	public static float randFloat(float min, float max) {
	    Random r = new Random();
	    return min + ((max - min) * r.nextFloat());
	}	


	public static float getAngle(Vector2 point1, Vector2 point2)
	{
	  	float dx = point2.x -point1.x;
		// Negating dy turns atan2 clockwise; the branch below maps the result back to a
		// counter-clockwise angle in (0, 2π] with y pointing up. A point straight above gives π/2,
		// one below and to the right at 45° gives 7π/4, and one straight to the right gives 2π,
		// not 0.
		float dy = -(point2.y - point1.y);
		
		float inRads = (float)Math.atan2(dy, dx);
		
		
		if (inRads < 0)
			inRads = Math.abs(inRads);
		else
			inRads = (float)(2 * Math.PI - inRads);
		
		return inRads;
	}
	
	public static float getAngleDegree(Vector2 point1, Vector2 point2)
	{
		return (float)Math.toDegrees(getAngle(point1, point2));
	}

	public static float getDistance(Vector2 point1, Vector2 point2)
	{
		return (float)Math.sqrt(Math.pow(point2.x - point1.x, 2)+Math.pow(point2.y - point1.y, 2));
	}
	
	public static float pow(float value, float n)
	{
		return (float)Math.pow(value, n);
	}
	
	public static float pow(float value)
	{
		return pow(value, 2);
	}
	
	public static boolean pointInCircle(GameObject obj, Vector2 point)
	{
		Vector2 center = obj.getPositionCopy();
		float radius = obj.getRadius();
		// Squared distances are compared so no square root is needed; the test is strict, so a
		// point exactly on the edge is outside.
		return (pow(point.x-center.x) + pow(point.y-center.y) < pow(radius));
	}

}
