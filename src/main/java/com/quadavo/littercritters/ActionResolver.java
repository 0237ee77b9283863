/*
 * Declares the platform services the shared game code calls: interstitial ads, GPGS sign-in,
 * scores, leaderboards and achievements, plus rating and more-games links. CrittersGame holds one
 * implementation and forwards its calls to it.
 */
package com.quadavo.littercritters;

public interface ActionResolver {
    public void showOrLoadInterstital();
    public void showInterstital();
    public void loadInterstital();
    public void loadMoreGames();
    public void getLeaderboardGPGS(String leaderboardId);
    public void getAchievementsGPGS();
    public boolean getSignedInGPGS();
    public void loginGPGS();
    public void logoutGPGS();
    public void submitScoreGPGS(int score, String leaderboardId);
    public void unlockAchievementGPGS(String achievementId);
    public void notifyNotSignedin();
    public void incrementGamesCompleted();
    public void rateGame();
    public void showLeaderBoard();
}
