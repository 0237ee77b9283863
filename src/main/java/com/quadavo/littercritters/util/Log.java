/*
 * Thin wrappers over Gdx.app.debug that turn int and float values into strings before logging them
 * under a tag.
 */
package com.quadavo.littercritters.util;

import com.badlogic.gdx.Gdx;

public class Log {
	public static void debug(String tag, int value)
	{
		Gdx.app.debug(tag, value+"");
	}	
	
	public static void debug(String tag, String value)
	{
		Gdx.app.debug(tag, value);
	}
	
	public static void debug(String tag, float value)
	{
		Gdx.app.debug(tag, value+"");
	}		
}
