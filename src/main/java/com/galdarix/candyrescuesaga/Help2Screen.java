/*
 * Second help page. It draws a wrong and a right drop example over the shared background, using
 * two pixmaps it loads in the constructor and frees in dispose(). On touch up, the back arrow
 * returns to the first help page and the forward arrow goes to the main menu.
 */
package com.galdarix.candyrescuesaga;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.galdarix.candyrescuesaga.android_framework.Game;
import com.galdarix.candyrescuesaga.android_framework.Graphics;
import com.galdarix.candyrescuesaga.android_framework.Input;
import com.galdarix.candyrescuesaga.android_framework.Pixmap;
import com.galdarix.candyrescuesaga.android_framework.Screen;

import java.util.List;

public class Help2Screen extends Screen {

	Graphics g;
	Typeface tf;
	Pixmap nope, yep;

	public Help2Screen(Game game) {
		super(game);
		g = game.getGraphics();
		tf = Typeface.createFromAsset(game.getAssetManager(), "help-font.ttf");
		// nope and yep belong to this screen alone, unlike the shared Assets pixmaps, so only this
		// screen's dispose() releases them.
		nope = g.newPixmap("nope.png", Graphics.PixmapFormat.ARGB4444);
		yep = g.newPixmap("yep.png", Graphics.PixmapFormat.ARGB4444);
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
				// Both boxes match where present() draws back_arrow and follow_arrow. Returning
				// after setScreen stops the loop from acting on later events for a screen already
				// left.
				if (MainMenuScreen.inBounds(event, 0, 1180, 100, 100)) {
					game.setScreen(new HelpScreen(game));
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}

				if (MainMenuScreen.inBounds(event, 700, 1180, 100, 100)) {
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
	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {
		nope.dispose();
		yep.dispose();
	}

	@Override
	public void present(float deltaTime) {
		// Draw buttons, background
		g.drawPixmap(Assets.back, 0, 0);
		g.drawPixmap(Assets.logo, 160, 0);
		g.drawPixmap(Assets.back_arrow, 0, 1180);
		g.drawPixmap(Assets.follow_arrow, 700, 1180);

		// Texts and images.

		g.drawText("Don't drag a Can in the wrong hole", 400, 300, Color.BLUE, 50, Paint.Align.CENTER, tf);
		g.drawText("or you'll lose a life", 400, 350, Color.BLUE, 50, Paint.Align.CENTER, tf);
		g.drawPixmap(Assets.life, 600, 320);

		// A red can over the blue hole is shown with nope, and a red can over the red hole with
		// yep.
		g.drawPixmap(Assets.hole_blue, 320, 400);
		g.drawPixmap(Assets.can_red_state1, 400, 500);
		g.drawPixmap(nope, 100, 400);

		g.drawPixmap(Assets.hole_red, 320, 650);
		g.drawPixmap(Assets.can_red_state1, 400, 750);
		g.drawPixmap(yep, 100, 650);

		g.drawText("Enjoy yourself !", 400, 950, Color.YELLOW, 60, Paint.Align.CENTER, tf);

	}

}
