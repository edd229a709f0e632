/*
 * Loads every shared pixmap and sound into Assets, plus the saved settings, in a single update()
 * call, then switches straight to the main menu, so it shows nothing itself. Later screens read
 * these Assets fields and Settings values without checking, so anything they draw or play must be
 * loaded here first. Music is the exception, since each screen that uses it creates its own.
 */
package com.galdarix.candyrescuesaga;

import com.galdarix.candyrescuesaga.android_framework.Game;
import com.galdarix.candyrescuesaga.android_framework.Graphics;
import com.galdarix.candyrescuesaga.android_framework.Screen;

public class LoadingScreen extends Screen {

	public LoadingScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		// Pixmap for Drawing, but loaded ahead and always with you.
		Graphics g = game.getGraphics();
		Assets.buster = g.newPixmap("buster.png", Graphics.PixmapFormat.ARGB4444);
		Assets.buster_gnam = g.newPixmap("buster-gnam.png", Graphics.PixmapFormat.ARGB4444);
		Assets.can_blue_state1 = g.newPixmap("can-blue-state1.png", Graphics.PixmapFormat.ARGB4444);
		Assets.can_blue_state2 = g.newPixmap("can-blue-state2.png", Graphics.PixmapFormat.ARGB4444);
		Assets.can_red_state1 = g.newPixmap("can-red-state1.png", Graphics.PixmapFormat.ARGB4444);
		Assets.can_red_state2 = g.newPixmap("can-red-state2.png", Graphics.PixmapFormat.ARGB4444);
		Assets.window = g.newPixmap("window.png", Graphics.PixmapFormat.ARGB4444);
		Assets.hole_blue = g.newPixmap("hole-blue.png", Graphics.PixmapFormat.ARGB4444);
		Assets.hole_red = g.newPixmap("hole-red.png", Graphics.PixmapFormat.ARGB4444);
		Assets.buster_back = g.newPixmap("buster-back.png", Graphics.PixmapFormat.ARGB4444);
		Assets.parque = g.newPixmap("parque.png", Graphics.PixmapFormat.RGB565);
		Assets.life = g.newPixmap("life.png", Graphics.PixmapFormat.ARGB4444);
		Assets.logo = g.newPixmap("logo.png", Graphics.PixmapFormat.ARGB4444);
		Assets.back = g.newPixmap("back.png", Graphics.PixmapFormat.RGB565);
		Assets.button_play = g.newPixmap("button-play.png", Graphics.PixmapFormat.RGB565);
		Assets.button_help = g.newPixmap("button-help.png", Graphics.PixmapFormat.ARGB4444);
		Assets.button_settings = g.newPixmap("button-settings.png", Graphics.PixmapFormat.ARGB4444);
		Assets.button_highscore = g.newPixmap("button-highscore.png", Graphics.PixmapFormat.ARGB4444);
		Assets.back_arrow = g.newPixmap("back-arrow.png", Graphics.PixmapFormat.ARGB4444);
		Assets.follow_arrow = g.newPixmap("follow-arrow.png", Graphics.PixmapFormat.ARGB4444);
		Assets.button_info = g.newPixmap("info.png", Graphics.PixmapFormat.ARGB4444);
		Assets.remaxer_seal = g.newPixmap("pixelwright-seal.png", Graphics.PixmapFormat.RGB565);
		Assets.sound = g.newPixmap("sound.png", Graphics.PixmapFormat.ARGB4444);
		Assets.mute = g.newPixmap("mute.png", Graphics.PixmapFormat.ARGB4444);
		Assets.on = g.newPixmap("on.png", Graphics.PixmapFormat.ARGB4444);
		Assets.off = g.newPixmap("off.png", Graphics.PixmapFormat.ARGB4444);
		Assets.container = g.newPixmap("container.png", Graphics.PixmapFormat.ARGB4444);
		Assets.home = g.newPixmap("home.png", Graphics.PixmapFormat.RGB565);
		Assets.pause = g.newPixmap("pause.png", Graphics.PixmapFormat.RGB565);
		Assets.play = g.newPixmap("play.png", Graphics.PixmapFormat.RGB565);

		// Sound handles are loaded once here and shared by every screen through Assets.
		Assets.buster_eat = game.getAudio().newSound("buster-eat.ogg");
		Assets.can_dead = game.getAudio().newSound("can-dead.ogg");
		Assets.can_save = game.getAudio().newSound("can-save.ogg");
		Assets.can_walk1 = game.getAudio().newSound("can-walk1.ogg");
		Assets.can_walk2 = game.getAudio().newSound("can-walk2.ogg");
		Assets.click = game.getAudio().newSound("click.ogg");

		// Settings must be loaded before any later screen is built, since screens read
		// soundEnabled and musicVolume; GameScreen, for example, applies musicVolume in its
		// constructor.
		Settings.load(game.getFileIO().getPreferences());

		// Everything above runs within this one update call, so the load finishes before the menu
		// screen is created.
		game.setScreen(new MainMenuScreen(game));

	}

	/**
	 * Nothing is drawn, since the screen is replaced on its first update.
	 */
	@Override
	public void present(float deltaTime) {
		// nothing to do
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
