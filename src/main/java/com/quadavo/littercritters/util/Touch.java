/*
 * Holds a touch's down, up and current points and a TouchPoint used to track dragging. The static
 * project and unproject convert between screen and world coordinates through Global.worldCamera.
 * RADIUS is the fixed size getRadius reports.
 */
package com.quadavo.littercritters.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.quadavo.littercritters.game.Global;

public class Touch {
	
	public static final float RADIUS = 0.1f;
	
	public Vector2 down = null;
	public Vector2 up = null;
	public Vector2 current = null;
	
	public boolean isDown = false;
	
	public TouchPoint touchPoint;
	
	public Touch(Vector2 down, Vector2 up)
	{
		this.down = down;
		this.up = up;
		touchPoint = new TouchPoint();
	}
	
	public Touch(Vector3 down, Vector3 up)
	{
		this.down = new Vector2(down.x, down.y);
		this.up = new Vector2(up.x, up.y);
		touchPoint = new TouchPoint();

	}
	
	public static Vector2 unproject(Vector3 vec3)
	{
		// unproject changes the given Vector3 in place, so the caller's vector also ends up in
		// world coordinates.
		Global.worldCamera.unproject(vec3);
		return new Vector2(vec3.x, vec3.y);
	}
	
	public static Vector2 project(Vector2 vec2)
	{
		Vector3 vec3 = new Vector3(vec2.x, vec2.y, 0.0f);
		Global.worldCamera.project(vec3);
		return new Vector2(vec3.x, vec3.y);
	}
	
	
	
	@Override
	public String toString() {
		// current starts as null and neither constructor sets it, so it must be assigned before
		// this is called.
		return "X:"+(current.x)+" Y:"+(current.y);
	}
	
	public float getRadius()
	{
		return RADIUS;
	}

}
