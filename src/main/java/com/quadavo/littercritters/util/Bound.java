package com.quadavo.littercritters.util;

/**
 * Plain edge holder. Arguments go clockwise from top: top, right, bottom, left.
 */
public class Bound {
	public float top;
	public float right;
	public float bottom;
	public float left;

	public Bound(float top, float right, float bottom, float left)
	{
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.left = left;
	}

}
