package com.quadavo.littercritters.game.mode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quadavo.littercritters.game.Assets;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * This game mode is used to allow the user to continously play until a timer runs out.
 * 
 * @see GameMode
 * @see Survival
 */
public class TimeTrial extends GameMode {

	final float MAX_TIMER = 90;
	protected float timer;
	
	public TimeTrial() {
		this.timer = MAX_TIMER;
	}

	@Override
	public void update(float deltaTime) {
		// The timer keeps falling on the last frame, so it can end slightly below zero.
		// isComplete() uses <= 0 for that reason.
		timer -= deltaTime;
	}

	@Override
	public void renderUI(SpriteBatch batch) {
		// draw remaining time
		float x = Gdx.graphics.getWidth() - 90;
		float y = 3;
		Assets.instance.fonts.defaultBig.draw(batch, getFormattedTime(), x, y-3);
		
	}
	
	private String getFormattedTime(){
		// The duration becomes epoch milliseconds formatted as minutes and seconds, e.g. 75.4 s
		// gives 75400 ms and "1:15". Fractions of a second are dropped.
		Date date = new Date((long)(Math.max(timer, 0) * 1000));
		SimpleDateFormat formattedDate = new SimpleDateFormat("m:ss");
		// the timer is a duration, so it must not be shifted by the local time zone
		formattedDate.setTimeZone(TimeZone.getTimeZone("UTC"));
		return formattedDate.format(date);
	}

	@Override
	public boolean isComplete() {
		return timer <= 0;
	}

	@Override
	public void reset() {
		this.timer = MAX_TIMER;
	}
}
