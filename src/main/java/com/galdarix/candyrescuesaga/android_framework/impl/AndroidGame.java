/*
 * Wires the game together when the activity is created. One RGB_565 frame bitmap is shared by the
 * graphics, which draw into it, and the render view, which shows it; input is scaled to that
 * frame. The first screen is made last, after every service exists. Resume and pause then pass the
 * activity's lifecycle to the screen and the loop, each in the order it needs.
 */
package com.galdarix.candyrescuesaga.android_framework.impl;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.galdarix.candyrescuesaga.android_framework.Audio;
import com.galdarix.candyrescuesaga.android_framework.FileIO;
import com.galdarix.candyrescuesaga.android_framework.Game;
import com.galdarix.candyrescuesaga.android_framework.Graphics;
import com.galdarix.candyrescuesaga.android_framework.Input;
import com.galdarix.candyrescuesaga.android_framework.Screen;

/**
 * The Activity behind a game. The screens draw into one 800x1280 frame, which the render view
 * scales to its own size.
 */
public abstract class AndroidGame extends Activity implements Game {
	static final int FRAME_WIDTH = 800, FRAME_HEIGHT = 1280;

	AndroidFastRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	// Changed by the render thread, read by the activity's thread.
	volatile Screen screen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.RGB_565);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(renderView, FRAME_WIDTH, FRAME_HEIGHT);
		// Made after all services exist, so a start screen can use them in its constructor.
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The screen resumes before the loop starts, so its first update finds it already resumed.
		screen.resume();
		renderView.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The loop stops first, so the screen is not updated while it pauses.
		renderView.pause();
		screen.pause();
		// Only a finishing activity disposes the screen; a plain pause keeps it for the next
		// resume.
		if (isFinishing())
			screen.dispose();
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public AssetManager getAssetManager() {
		return getAssets();
	}

	/**
	 * The old screen is paused and disposed before the new one is resumed and updated once, and
	 * only then does the new one become current.
	 */
	@Override
	public void setScreen(Screen screen) {
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		// The zero-time update runs before the switch, so the loop never presents a screen that
		// has not been updated.
		screen.update(0);
		this.screen = screen;
	}

	public Screen getCurrentScreen() {
		return screen;
	}
}
