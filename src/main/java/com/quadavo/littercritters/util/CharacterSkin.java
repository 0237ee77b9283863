/*
 * Fixed set of character tints. Each constant has a display name, which toString returns, and an
 * opaque RGB Color built once. getColor returns that stored Color itself, so changing it changes
 * the constant for every caller.
 */
package com.quadavo.littercritters.util;

import com.badlogic.gdx.graphics.Color;

public enum CharacterSkin {
	WHITE("White", 1.0f, 1.0f, 1.0f),
	GRAY("Gray", 0.7f, 0.7f, 0.7f),
	BROWN("Brown", 0.7f, 0.5f, 0.3f);
	
	private Color color;
	private String name;
	
	private CharacterSkin(String name, float r, float g, float b) {
		this.color = new Color();
		this.name = name;
		this.color.set(r, g, b, 1.0f);
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	public Color getColor() {
		return color;
	}
	
}
