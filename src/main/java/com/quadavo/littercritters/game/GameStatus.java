package com.quadavo.littercritters.game;

/**
 * Declares no constants. The lone semicolon keeps the enum body valid.
 */
public enum GameStatus {
	;
}
