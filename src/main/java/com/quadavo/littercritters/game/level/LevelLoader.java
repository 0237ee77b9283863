/*
 * Loads a level's Difficulty from the internal file levels/<name>.json using libGDX Json, then
 * sets the requested difficulty type on it. The file is read and parsed again on every getConfig
 * call.
 */
package com.quadavo.littercritters.game.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

public class LevelLoader {

    String name;

    public LevelLoader(String name) {
        this.name = name;
    }

    public Difficulty getConfig(DifficultyType difficultyType) {
        FileHandle file = Gdx.files.internal("levels/" + name + ".json");
        Json json = new Json();
        Difficulty difficulty = json.fromJson(Difficulty.class, file);
        difficulty.setDifficulty(difficultyType);
        difficulty.getConfig();
        return difficulty;
    }
}
