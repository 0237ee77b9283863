/*
 * Shared configuration: preference store names, texture atlas and skin paths, the game-over delay,
 * and world and GUI viewport sizes. PREFERENCES and PROFILE hold the same name, so both settings
 * classes use one store. The GUI sizes are not final and can be reassigned.
 */
package com.quadavo.littercritters.util;

public class Constants {

	public static final String PREFERENCES = "littercritter.prefs";
	public static final String PROFILE = "littercritter.prefs";
	public static final String TEXTURE_ATLAS_OBJECTS = "images/critters.pack";
	public static final String TEXTURE_ATLAS_UI = "images/critter-ui.pack";
	public static final String SKIN_UI = "images/critter-ui.json";

	public static final float TIME_DELAY_GAME_OVER = 3;

	public static final float VIEWPORT_WIDTH = 5.0f;
	public static final float VIEWPORT_HEIGHT = 5.0f;
	
	public static float VIEWPORT_GUI_WIDTH = 800.0f;
	public static float VIEWPORT_GUI_HEIGHT = 480.0f;	

}
