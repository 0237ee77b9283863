package com.quadavo.littercritters.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Plays sounds and the music track as the audio preferences allow.
 */
public class AudioManager {
	public static final AudioManager instance = new AudioManager();

	private Music playingMusic;

	// singleton: prevent instantiation from other classes
	private AudioManager() {
	}

	public void play(Sound sound) {
		play(sound, 1);
	}

	public void play(Sound sound, float volume) {
		if (!GamePreferences.instance.isSoundOn()) return;
		sound.play(GamePreferences.instance.volSound * volume);
	}

	/**
	 * The track is kept even while music is off, so turning music on starts it.
	 */
	public void play(Music music) {
		if (playingMusic != null) playingMusic.stop();
		playingMusic = music;
		music.setLooping(true);
		music.setVolume(GamePreferences.instance.volMusic);
		if (GamePreferences.instance.isMusicOn()) music.play();
	}

	public void onSettingsUpdated() {
		if (playingMusic == null) return;
		if (GamePreferences.instance.isMusicOn()) {
			playingMusic.play();
		} else {
			playingMusic.stop();
		}
	}
}
