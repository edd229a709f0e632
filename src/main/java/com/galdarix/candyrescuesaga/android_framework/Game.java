/*
 * The services a screen reaches through its game: drawing, input, audio, stored preferences and
 * assets, plus switching which screen runs.
 */
package com.galdarix.candyrescuesaga.android_framework;

import android.content.res.AssetManager;

/**
 * What a screen can reach of the running game. The game shows one screen at a time, the one that
 * getStartScreen() gives first and setScreen() changes.
 */
public interface Game {
	Graphics getGraphics();

	Input getInput();

	Audio getAudio();

	FileIO getFileIO();

	AssetManager getAssetManager();

	void setScreen(Screen screen);

	Screen getStartScreen();
}
