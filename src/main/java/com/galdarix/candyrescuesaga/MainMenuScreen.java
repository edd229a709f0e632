/*
 * Runs the title menu: update moves one decorative falling can on a fixed 0.01 s step and turns
 * taps of type 1 into screen switches or a music toggle, while present draws the backdrop, the can
 * and the buttons at the same coordinates update tests. The menu music is created in the
 * constructor, played in resume and released in dispose; pause pauses it and saves Settings.
 */
package com.galdarix.candyrescuesaga;

import com.galdarix.candyrescuesaga.android_framework.Game;
import com.galdarix.candyrescuesaga.android_framework.Graphics;
import com.galdarix.candyrescuesaga.android_framework.Input;
import com.galdarix.candyrescuesaga.android_framework.Screen;

import java.util.List;
import java.util.Random;

public class MainMenuScreen extends Screen
{
	static final float DELTA_REF = 0.01f;
	Graphics g;
	Random r;
	Can can;
	Can.Color[] colors = Can.Color.values();
	
	float time = 0;
	
	public MainMenuScreen(Game game)
	{
		super(game);
		g = game.getGraphics();
		r = new Random();
		can = new Can(r.nextInt(800), 0, colors[r.nextInt(colors.length)], -10, true);
		
		Assets.mainscreen_music = game.getAudio().newMusic("mainscreen-music.mp3");
		Assets.mainscreen_music.setLooping(true);
		Assets.mainscreen_music.setVolume(Settings.musicVolume);
	}

	@Override
	public void update(float deltaTime)
	{
		time += deltaTime;
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		// Leftover time carries to the next frame, so a 0.035 s frame runs three steps and keeps
		// about 0.005 s; a frame of exactly 0.01 s runs none because the test is strict.
		while(time>DELTA_REF)
		{
			time = time - DELTA_REF;
			can.setY(can.getY() + 5);
			// Replaces the can with a new random one at the top once it passes y 1280.
			if(can.getY()>1280)
				can = new Can(r.nextInt(800), 0, colors[r.nextInt(colors.length)], -10, true);
		}
		
		for (int i = 0; i<touchEvents.size(); i++)
		{
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == 1)
			{
				// Each branch returns after its first match, so later events in this batch are not
				// handled.
				if (inBounds(event, 300, 300, 200, 100))
				{
					game.setScreen(new GameScreen(game));
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}
				if (inBounds(event, 0, 1180, 100, 100))
				{
					game.setScreen(new InfoScreen(game));
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}
				if (inBounds(event, 700, 1180, 100, 100))
				{
					// Any value other than 1 becomes 1, so from here the volume only alternates
					// between 0 and 1.
					if (Settings.musicVolume == 1)
						Settings.musicVolume = 0;
					else
						Settings.musicVolume = 1;
					
					Assets.mainscreen_music.setVolume(Settings.musicVolume);
					
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}
				
				if (inBounds(event, 300, 450, 200, 100))
				{
					game.setScreen(new HelpScreen(game));
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}
				
				if (inBounds(event, 300, 600, 200, 100))
				{
					game.setScreen(new ScoreScreen(game));
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}
				
				if (inBounds(event, 300, 750, 200, 100))
				{
					game.setScreen(new SettingScreen(game));
					if (Settings.soundEnabled)
						Assets.click.play(1);
					return;
				}
			}
		}
	}

	/**
	 * Bounds are exclusive on every side and lose one more pixel at the far edges: x 300 with
	 * width 200 accepts event.x 301 to 498.
	 */
	public static boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height)
	{
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void resume()
	{
		Assets.mainscreen_music.play();
	}

	@Override
	public void pause()
	{
		Assets.mainscreen_music.pause();
		Settings.save(game.getFileIO().getPreferences());
	}

	@Override
	public void dispose()
	{
		Assets.mainscreen_music.dispose();
	}

	@Override
	public void present(float deltaTime)
	{
		// Backdrop first and can second, so the logo and buttons drawn afterwards cover the can as
		// it passes.
		g.drawPixmap(Assets.back, 0, 0);
		g.drawPixmap(GameScreen.typeCan(can), can.getX(), can.getY());
		g.drawPixmap(Assets.logo, 160, 0);
		g.drawPixmap(Assets.button_play, 300, 300);
		g.drawPixmap(Assets.button_help, 300, 450);
		g.drawPixmap(Assets.button_highscore, 300, 600);
		g.drawPixmap(Assets.button_settings, 300, 750);
		g.drawPixmap(Assets.button_info, 0, 1180);
		if (Settings.musicVolume == 1)
			g.drawPixmap(Assets.sound, 700, 1180);
		else
			g.drawPixmap(Assets.mute, 700, 1180);

	}

}
