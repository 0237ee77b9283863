/*
 * Three kinds of destruction; GameObject.init resets every object to NORMAL.
 */
package com.quadavo.littercritters.game;

public enum DestructionType {
	SILENT,
	NORMAL,
	EPIC
}
