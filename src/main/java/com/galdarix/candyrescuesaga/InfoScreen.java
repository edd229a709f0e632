/*
 * Credits page. It creates and loops its own music, starting it in resume() and pausing it in
 * pause(). It draws credit and contact text with a seal image and returns to the main menu when
 * the back arrow is released.
 */
package com.galdarix.candyrescuesaga;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.galdarix.candyrescuesaga.android_framework.Game;
import com.galdarix.candyrescuesaga.android_framework.Graphics;
import com.galdarix.candyrescuesaga.android_framework.Input;
import com.galdarix.candyrescuesaga.android_framework.Screen;

import java.util.List;

public class InfoScreen extends Screen {

	Graphics g;
	Typeface tf;

	public InfoScreen(Game game) {
		super(game);
		g = game.getGraphics();
	  // The music lives in a shared Assets field, so each new InfoScreen replaces the handle and
	  // dispose() frees whichever one was made last.
	  Assets.infoscreen_music = game.getAudio().newMusic("infoscreen-music.mp3");
		Assets.infoscreen_music.setLooping(true);
		Assets.infoscreen_music.setVolume(Settings.musicVolume);
		tf = Typeface.createFromAsset(game.getAssetManager(), "info-font.ttf");
	}

	@Override
	public void update(float deltaTime) {

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// touch up
			if (event.type == 1) {
				// Only the back arrow responds, and its box matches where present() draws
				// back_arrow.
				if (MainMenuScreen.inBounds(event, 0, 1180, 100, 100)) {
					game.setScreen(new MainMenuScreen(game));
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}
			}
		}

	}

	@Override
	public void resume() {
		// Music is not started in the constructor, so it plays only once resume() runs.
		Assets.infoscreen_music.play();
	}

	@Override
	public void pause() {
		Assets.infoscreen_music.pause();
	}

	@Override
	public void dispose() {
		Assets.infoscreen_music.dispose();

	}

	@Override
	public void present(float deltaTime) {

		// Draw buttons, background
		g.drawPixmap(Assets.back, 0, 0);
		g.drawPixmap(Assets.logo, 160, 0);
		g.drawPixmap(Assets.back_arrow, 0, 1180);

		// Texts and images.
		g.drawText("Created by:", 400, 400, Color.BLACK, 50, Paint.Align.CENTER, tf);
		g.drawText("Studio Nimbus", 400, 500, Color.RED, 70, Paint.Align.CENTER, tf);

		g.drawText("hello@nimbus-studio.example", 400, 800, Color.BLUE, 60, Paint.Align.CENTER, tf);
		g.drawText("www.nimbus-studio.example", 400, 900, Color.BLUE, 60, Paint.Align.CENTER, tf);
		g.drawText("Based on Candy Invasion drawn by Pixelwright", 400, 1000, Color.BLACK, 30, Paint.Align.CENTER, tf);
		g.drawPixmap(Assets.remaxer_seal, 300, 520);

	}

}
