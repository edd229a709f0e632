/*
 * Controls one piece of streamed background music: playback, looping, volume and release.
 */
package com.galdarix.candyrescuesaga.android_framework;

public interface Music {
	void play();

	void pause();

	void setLooping(boolean looping);

	void setVolume(float volume);

	/**
	 * Frees the player; the music can't be played after this.
	 */
	void dispose();
}
