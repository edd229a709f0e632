/*
 * Drives the game from a background thread. resume() starts a loop that, while running is true,
 * measures the seconds since the last pass, updates and presents the current screen into the
 * shared frame bitmap, then draws that bitmap stretched over the surface. pause() clears the flag
 * and blocks until the thread ends, so no frame runs after it returns.
 */
package com.galdarix.candyrescuesaga.android_framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the game loop on its own thread: each frame updates and presents the current screen, then
 * shows the frame scaled to this view.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
	final AndroidGame game;
	final Bitmap frameBuffer;
	final SurfaceHolder holder;
	Thread renderThread;
	/**
	 * volatile so the loop thread sees pause() clearing it.
	 */
	volatile boolean running = false;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		this.holder = getHolder();
	}

	public void resume() {
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	@Override
	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			// While the surface is not ready the loop spins without drawing, and startTime is
			// kept, so the first real frame's delta includes the wait.
			if (!holder.getSurface().isValid())
				continue;

			// Nanoseconds to seconds, e.g. 16,000,000 ns gives 0.016.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().present(deltaTime);

			Canvas canvas = holder.lockCanvas();
			canvas.getClipBounds(dstRect);
			canvas.drawBitmap(frameBuffer, null, dstRect, null);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	public void pause() {
		running = false;
		while (true) {
			try {
				renderThread.join();
				return;
			} catch (InterruptedException e) {
				// retry until the loop has ended
			}
		}
	}
}
