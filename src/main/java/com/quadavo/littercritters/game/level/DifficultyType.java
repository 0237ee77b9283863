/*
 * Picks which of Difficulty's three LevelConfig presets getConfig returns.
 */
package com.quadavo.littercritters.game.level;

public enum DifficultyType {
    EASY,
    NORMAL,
    HARD
}
