/*
 * Plays a short loaded sound effect at a given volume.
 */
package com.galdarix.candyrescuesaga.android_framework;

public interface Sound {
	void play(float volume);
}
