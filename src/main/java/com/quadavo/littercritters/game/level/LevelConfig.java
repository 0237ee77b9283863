/*
 * Tunable numbers for one difficulty of a level: spawning, waves, velocity growth and barrier
 * points, plus a name and leaderboard and achievement IDs. getConfigCopy returns a new instance
 * with every field copied, and since all fields are primitives or immutable Strings, changing the
 * copy never alters the original.
 */
package com.quadavo.littercritters.game.level;

public class LevelConfig {
    public int spawnCount;
    public float spawnTime;
    public int waves;
    public float velocity;
    public int spawnsPerWave;
    public float barrierPoints;
    public float velocityIncrease;
    public float increaseFactor;

    public String name;
    public String leaderBoardID;
    public String achievementID;

    public LevelConfig getConfigCopy(){
        LevelConfig configCopy = new LevelConfig();
        configCopy.spawnCount = spawnCount;
        configCopy.spawnTime = spawnTime;
        configCopy.waves = waves;
        configCopy.velocity = velocity;
        configCopy.spawnsPerWave = spawnsPerWave;
        configCopy.barrierPoints = barrierPoints;
        configCopy.velocityIncrease = velocityIncrease;
        configCopy.increaseFactor = increaseFactor;
        configCopy.name = name;
        configCopy.leaderBoardID = leaderBoardID;
        configCopy.achievementID = achievementID;
        return configCopy;
    }
}
