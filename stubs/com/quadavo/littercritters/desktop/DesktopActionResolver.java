package com.quadavo.littercritters.desktop;

import com.badlogic.gdx.Gdx;
import com.quadavo.littercritters.ActionResolver;
import com.quadavo.littercritters.AdsManager;

/**
 * Stand-in for the platform layer (interstitial ads, Google Play Games, rating, more games),
 * which is not rebuilt on desktop. It logs each call and is never signed in. Interstitials follow
 * AdsManager's load and show rules; nothing is really shown.
 */
public class DesktopActionResolver implements ActionResolver {
    private static final String TAG = "ActionResolver";

    private void log(String message) {
        Gdx.app.log(TAG, message);
    }

    @Override
    public void showOrLoadInterstital() {
        if (AdsManager.instance.showAd()) log("interstitial shown");
        else loadInterstital();
    }

    @Override
    public void showInterstital() {
        log(AdsManager.instance.showAd() ? "interstitial shown" : "no interstitial loaded: none shown");
    }

    @Override
    public void loadInterstital() {
        log(AdsManager.instance.loadAd() ? "interstitial loaded" : "interstitial not loaded: too soon");
    }

    @Override
    public void loadMoreGames() {
        log("more games requested");
    }

    @Override
    public void getLeaderboardGPGS(String leaderboardId) {
        log("leaderboard " + leaderboardId + " requested: not signed in");
    }

    @Override
    public void getAchievementsGPGS() {
        log("achievements requested: not signed in");
    }

    @Override
    public boolean getSignedInGPGS() {
        log("signed in? no");
        return false;
    }

    @Override
    public void loginGPGS() {
        log("sign-in requested: not signed in");
    }

    @Override
    public void logoutGPGS() {
        log("sign-out requested");
    }

    @Override
    public void submitScoreGPGS(int score, String leaderboardId) {
        log("score " + score + " for " + leaderboardId + " not submitted: not signed in");
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
        log("achievement " + achievementId + " not unlocked: not signed in");
    }

    @Override
    public void notifyNotSignedin() {
        log("not signed in");
    }

    @Override
    public void incrementGamesCompleted() {
        log("games completed not counted: not signed in");
    }

    @Override
    public void rateGame() {
        log("rating requested");
    }

    @Override
    public void showLeaderBoard() {
        log("leaderboard requested: not signed in");
    }
}
