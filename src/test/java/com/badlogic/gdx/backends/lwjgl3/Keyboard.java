package com.badlogic.gdx.backends.lwjgl3;

import com.badlogic.gdx.Gdx;
import org.lwjgl.glfw.GLFW;

/** Feeds a key to the game's input as GLFW reports it from the window. Call on the game's thread. */
public final class Keyboard {
	public static void press (int glfwKey) {
		input().keyCallback(window(), glfwKey, 0, GLFW.GLFW_PRESS, 0);
	}

	public static void release (int glfwKey) {
		input().keyCallback(window(), glfwKey, 0, GLFW.GLFW_RELEASE, 0);
	}

	private static DefaultLwjgl3Input input () {
		return (DefaultLwjgl3Input)Gdx.input;
	}

	private static long window () {
		return ((Lwjgl3Graphics)Gdx.graphics).getWindow().getWindowHandle();
	}
}
