/*
 * Level description read from JSON: three LevelConfig presets plus a background name and barrier
 * length and point settings. setDifficulty chooses the preset that getConfig returns.
 */
package com.quadavo.littercritters.game.level;

public class Difficulty {
    public DifficultyType difficultyType;
    public String levelName;
    public LevelConfig easy;
    public LevelConfig normal;
    public LevelConfig hard;
    public String background;

    public float barrierMinLength;
    public float barrierMaxLength;
    public float barrierPoints;

    public void setDifficulty(DifficultyType difficultyType) {
        this.difficultyType = difficultyType;
    }

    /**
     * setDifficulty must come first: a null difficultyType makes this switch throw
     * NullPointerException. A set type returns its preset, which is null if that field was never
     * filled.
     */
    public LevelConfig getConfig() {
        LevelConfig config = null;
        switch (difficultyType) {
            case EASY:
                config = easy;
                break;
            case NORMAL:
                config = normal;
                break;
            case HARD:
                config = hard;
                break;
            default:
        }
        return config;
    }

    public float getBarrierMaxLength() {
        return barrierMaxLength;
    }

    public float getBarrierPoints() {
        return barrierPoints;
    }
}
