/*
 * Starts the desktop game: a fixed-size 540 by 960 window titled Litter Critters runs
 * CrittersGame, which is handed a desktop action resolver for its platform calls.
 */
package com.quadavo.littercritters.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quadavo.littercritters.CrittersGame;

public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Litter Critters");
		config.setWindowedMode(540, 960);
		config.setResizable(false);
		new Lwjgl3Application(new CrittersGame(new DesktopActionResolver()), config);
	}
}
