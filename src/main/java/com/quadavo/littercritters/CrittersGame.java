/*
 * Boots the game and forwards its calls to the platform. On create it records the screen size as
 * the GUI viewport and shows a splash screen; when loading finishes, that screen loads the assets,
 * reads preferences, starts music and opens level selection. Each frame it advances the ad timer
 * before the active screen renders. The remaining methods wrap the ActionResolver, so screens
 * reach ads, sign-in, scores and achievements through the game object.
 */
package com.quadavo.littercritters;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.quadavo.littercritters.game.Assets;
import com.quadavo.littercritters.screens.AbstractGameScreen;
import com.quadavo.littercritters.screens.DirectedGame;
import com.quadavo.littercritters.screens.GameEndScreen;
import com.quadavo.littercritters.screens.GameScreen;
import com.quadavo.littercritters.screens.LevelSelectScreen;
import com.quadavo.littercritters.screens.SplashScreen;
import com.quadavo.littercritters.util.AudioManager;
import com.quadavo.littercritters.util.Constants;
import com.quadavo.littercritters.util.GamePreferences;

public class CrittersGame extends DirectedGame {
	private ActionResolver actionResolver;

	public CrittersGame(ActionResolver actionResolver){
		this.actionResolver = actionResolver;
	}
	
	@Override
	public void create () {
		// Set Libgdx log level
		Gdx.app.setLogLevel(Application.LOG_DEBUG);
		// The GUI viewport is measured in screen pixels, taken once at startup.
		Constants.VIEWPORT_GUI_WIDTH = Gdx.graphics.getWidth();
		Constants.VIEWPORT_GUI_HEIGHT = Gdx.graphics.getHeight();
		// Load assets
		SplashScreen loading = new SplashScreen(this) {
			@Override
			public void onLoadComplete() {

				Assets.instance.loadAssets();
				loadLevelSelectScreen();
			}
		};
		setScreen(loading, null);
		

		// Assets gets its AssetManager here, after the splash screen is set; that screen's
		// completion hook later calls Assets.instance.loadAssets.
		Assets.instance.init(new AssetManager());
	}


	public void loadLevelSelectScreen(){
		// Preferences are loaded before the level select screen is built, so that screen can read
		// them.
		GamePreferences.instance.load();
		AudioManager.instance.play(Assets.instance.music.song01);
		setScreen(new LevelSelectScreen(this), null);
	}

	/**
	 * Stores a new GameScreen in the public gameScreen field instead of returning it, so callers
	 * read the field afterwards.
	 */
	public void getNewGameScreen(){
		gameScreen = new GameScreen(this);
	}

	public AbstractGameScreen getNewGameEndScreen(){
		return new GameEndScreen(this);
	}

	public GameScreen gameScreen;

	@Override
	public void render () {
		// AdsManager's timer counts real time, every frame.
		AdsManager.instance.update(Gdx.graphics.getDeltaTime());
		// The ad timer is advanced before the active screen renders.
		super.render();
	}
	
	@Override
	public void dispose () {

		// Only the assets are released here.
		Assets.instance.dispose();
	}

	/**
	 * Neither showAd nor loadAd checks AdsManager itself; they call the platform directly.
	 */
	public void showAd(){
		actionResolver.showInterstital();
	}

	public void loadAd(){
		actionResolver.loadInterstital();
	}

	/**
	 * Resetting the status to NEW makes the next AdsManager.loadAd approve the load whatever the
	 * timer shows, and the platform load is then requested.
	 */
	public void forceLoadAd(){
		AdsManager.instance.forceNew();
		actionResolver.loadInterstital();
	}

	/**
	 * This and the methods below pass their arguments straight to actionResolver; showLeaderboard
	 * maps to showLeaderBoard.
	 */
	public void getLeaderboardGPGS(String leaderboardId){
		actionResolver.getLeaderboardGPGS(leaderboardId);
	}

	public boolean getSignedInGPGS(){
		return actionResolver.getSignedInGPGS();
	}

	public void submitScoreGPGS(int score, String leaderBoardID){
		actionResolver.submitScoreGPGS(score, leaderBoardID);
	}

	public void unlockAchievementGPGS(String achievementID){
		actionResolver.unlockAchievementGPGS(achievementID);
	}

	public void notifyNotSignedin(){
		actionResolver.notifyNotSignedin();
	}

    public void loadMoreGames() {
		actionResolver.loadMoreGames();
    }

	public void loginGPGS() {
		actionResolver.loginGPGS();
	}

	public void logoutGPGS(){
		actionResolver.logoutGPGS();
	}

	public void getAchievementsGPGS(){
		actionResolver.getAchievementsGPGS();
	}

	public void incrementGamesCompleted() {
		actionResolver.incrementGamesCompleted();
	}

	public void rateGame() {
		actionResolver.rateGame();
	}

	public void showLeaderboard() {
		actionResolver.showLeaderBoard();
	}
}
