/*
 * First help page. present() draws labeled samples of a can, a buster and both holes. update()
 * watches touch-up events on the two arrows, sending back to the main menu and forward to
 * Help2Screen.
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

public class HelpScreen extends Screen {

	Graphics g;
	Typeface tf;

	public HelpScreen(Game game) {
		super(game);
		g = game.getGraphics();
		// The font is loaded per screen instance from the assets folder; resume, pause and dispose
		// have nothing of their own to start or free.
		tf = Typeface.createFromAsset(game.getAssetManager(), "help-font.ttf");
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
				// The boxes match the arrow positions in present(), and the return keeps later
				// events in the batch from acting after the screen has been replaced.
				if (MainMenuScreen.inBounds(event, 0, 1180, 100, 100)) {
					game.setScreen(new MainMenuScreen(game));
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}

				if (MainMenuScreen.inBounds(event, 700, 1180, 100, 100)) {
					game.setScreen(new Help2Screen(game));
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}
			}
		}

	}

	@Override
	public void resume() {
	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void present(float deltaTime) {
		// Draw buttons, background
		g.drawPixmap(Assets.back, 0, 0);
		g.drawPixmap(Assets.logo, 160, 0);
		g.drawPixmap(Assets.back_arrow, 0, 1180);
		g.drawPixmap(Assets.follow_arrow, 700, 1180);

		// Texts and images.

		g.drawText("This is a Can", 400, 300, Color.BLACK, 50, Paint.Align.CENTER, tf);
		g.drawPixmap(Assets.can_red_state1, 360, 350);
		g.drawText("And this is a Buster", 400, 500, Color.BLACK, 50, Paint.Align.CENTER, tf);
		g.drawPixmap(Assets.buster_gnam, 320, 550);
		g.drawText("Don't let a Buster eats a Can", 400, 750, Color.RED, 50, Paint.Align.CENTER, tf);
		g.drawText("Drag a Can into its hole before a Buster eats it", 400, 800, Color.RED, 50, Paint.Align.CENTER, tf);

		// The red hole sits left and the blue one right, the same sides GameScreen uses in play.
		g.drawPixmap(Assets.hole_red, 50, 900);
		g.drawPixmap(Assets.hole_blue, 590, 900);

	}

}
