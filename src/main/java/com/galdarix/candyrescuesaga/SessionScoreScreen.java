/*
 * End-of-run score screen: on its first update it copies the high score and latest score from
 * Settings, then offers a play button that starts a new GameScreen and a home button that returns
 * to the main menu; pause saves Settings.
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

public class SessionScoreScreen extends Screen
{
	Graphics g;
	Typeface tf;
	/**
	 * Guards the one-time score read in update.
	 */
	boolean oneTime = false;
	String highscore, latestScore;

	public SessionScoreScreen(Game game)
	{
		super(game);
		g = game.getGraphics();
		tf = Typeface.createFromAsset(game.getAssetManager(), "info-font.ttf");
	}

	@Override
	public void update(float deltaTime)
	{
		// Reading here rather than in the constructor picks up score values written after this
		// screen was built but before its first update.
		if (!oneTime)
		{
			oneTime = true;
			highscore = Integer.toString(Settings.highscore);
			latestScore = Integer.toString(Settings.latestScore);
		}
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		for (int i = 0; i < touchEvents.size(); i++)
		{
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == 1)
			{
				// 160 by 160 region matching the play image drawn at 340, 700 in present.
				if (MainMenuScreen.inBounds(event, 340, 700, 160, 160))
				{
					game.setScreen(new GameScreen(game));
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}

				if (MainMenuScreen.inBounds(event, 340, 900, 160, 160))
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
		Settings.save(game.getFileIO().getPreferences());

	}

	@Override
	public void dispose()
	{

	}

	@Override
	public void present(float deltaTime)
	{
		g.drawPixmap(Assets.window, 0, 0);
		g.drawPixmap(Assets.window, 640, 0);

		g.drawPixmap(Assets.parque, 0, 120);
		g.drawPixmap(Assets.container, 100, 120);
		
		// latestScore is null until the first update; the banner shows only when the latest score
		// text equals the high score text.
		if(latestScore != null && latestScore.equals(highscore))
			g.drawText("HIGHSCORE", 400, 260, Color.MAGENTA, 80, Paint.Align.CENTER, tf);
		
		g.drawText("Score", 400, 450, Color.BLACK, 200, Paint.Align.CENTER, tf);
		
		g.drawText(latestScore, 400, 600, Color.BLUE, 150, Paint.Align.CENTER, tf);

		g.drawPixmap(Assets.play, 340, 700);
		g.drawPixmap(Assets.home, 340, 900);
	}

}
