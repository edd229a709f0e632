/*
 * Settings menu with two toggles, sound effects and music, plus a back arrow to the main menu;
 * update flips the static Settings values on taps of type 1 and present draws an on or off image
 * for each from those same values. pause writes Settings to preferences.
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

public class SettingScreen extends Screen
{
	Graphics g;
	Typeface tf;

	public SettingScreen(Game game)
	{
		super(game);
		g = game.getGraphics();
		tf = Typeface.createFromAsset(game.getAssetManager(), "help-font.ttf");
	}

	@Override
	public void update(float deltaTime)
	{
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		for (int i = 0; i < touchEvents.size(); i++)
		{
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == 1)
			{
				// Checked first; each branch returns, so one batch of events changes at most one
				// setting.
				if (MainMenuScreen.inBounds(event, 0, 1180, 100, 100))
				{
					game.setScreen(new MainMenuScreen(game));
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}

				if (MainMenuScreen.inBounds(event, 500, 420, 100, 100))
				{
					// Toggled before the check, so the click sounds only when switching sound on.
					Settings.soundEnabled = !Settings.soundEnabled;
					if(Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}
				
				if (MainMenuScreen.inBounds(event, 500, 620, 100, 100))
				{
					// Only the stored value changes here; it reaches the menu music when the next
					// MainMenuScreen constructor calls setVolume.
					if (Settings.musicVolume == 1)
						Settings.musicVolume = 0;
					else
						Settings.musicVolume = 1;
					
					if(Settings.soundEnabled)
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
		g.drawPixmap(Assets.back, 0, 0);
		g.drawPixmap(Assets.logo, 160, 0);
		g.drawPixmap(Assets.back_arrow, 0, 1180);

		g.drawText("Sound", 200, 500, Color.BLACK, 100, Paint.Align.CENTER, tf);
		g.drawText("Music", 200, 700, Color.BLACK, 100, Paint.Align.CENTER, tf);
		
		// Images sit at the same spots as the touch regions in update, 500,420 and 500,620.
		if(Settings.soundEnabled)
			g.drawPixmap(Assets.on, 500, 420);
		else
			g.drawPixmap(Assets.off, 500, 420);

		if(Settings.musicVolume==1)
			g.drawPixmap(Assets.on, 500, 620);
		else
			g.drawPixmap(Assets.off, 500, 620);
		
	}

}
