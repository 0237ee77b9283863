package com.quadavo.littercritters.util;

/**
 * Plain edge holder. Arguments go clockwise from top: top, righ, bottom, left.
 */
public class Bound {
	public float top;
	public float righ;
	public float bottom;
	public float left;

	public Bound(float top, float righ, float bottom, float left)
	{
		this.top = top;
		this.righ = righ;
		this.bottom = bottom;
		this.left = left;
	}

}
