/*
 * Shows the high score and latest score, read once from Settings when the screen is built, and
 * returns to a new MainMenuScreen when the back arrow in the lower-left corner is tapped.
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

public class ScoreScreen extends Screen
{
	Graphics g;
	Typeface tf;

	String highscore, latestScore;

	public ScoreScreen(Game game)
	{
		super(game);
		g = game.getGraphics();
		tf = Typeface.createFromAsset(game.getAssetManager(), "info-font.ttf");

		// Converted to strings here, so score changes made while this screen is showing are not
		// displayed.
		highscore = Integer.toString(Settings.highscore);
		latestScore = Integer.toString(Settings.latestScore);
	}

	@Override
	public void update(float deltaTime)
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		for (int i = 0; i < touchEvents.size(); i++)
		{
			Input.TouchEvent event = touchEvents.get(i);
			// Only events of type 1 are acted on; all others are skipped.
			if (event.type == 1)
			{
				// Same 100 by 100 corner the back arrow is drawn at in present.
				if (MainMenuScreen.inBounds(event, 0, 1180, 100, 100))
				{
					game.setScreen(new MainMenuScreen(game));
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}
			}
		}
	}

	@Override
	public void resume()
	{

	}

	@Override
	public void pause()
	{

	}

	@Override
	public void dispose()
	{

	}

	@Override
	public void present(float deltaTime)
	{
		g.drawPixmap(Assets.back, 0, 0);
		g.drawPixmap(Assets.logo, 160, 0);
		g.drawPixmap(Assets.back_arrow, 0, 1180);

		// Every label is centred on x 400, so texts of different lengths share one axis.
		g.drawText("HIGHSCORE", 400, 400, Color.BLACK, 100, Paint.Align.CENTER,
				tf);
		g.drawText(highscore, 400, 600, Color.BLUE, 150, Paint.Align.CENTER, tf);

		g.drawText("LATEST SCORE", 400, 800, Color.BLACK, 70, Paint.Align.CENTER,
				tf);
		g.drawText(latestScore, 400, 950, Color.YELLOW, 100, Paint.Align.CENTER, tf);

	}

}
