/*
 * Runs one round. update() turns touches into grabbing, dragging and releasing cans, steps the
 * World, plays a sound for each flag it raises, and moves to the score screen once lives run out.
 * present() draws the scene from the same World. A pause button freezes all of this until play or
 * home is tapped. The round's music is made in the constructor and kept in a shared Assets field,
 * and pause() saves settings and, after a lost round, the scores.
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

public class GameScreen extends Screen {
	boolean gameOver = false, gamePaused = false;

	World world = new World();

	Graphics g;

	Typeface tf;

	public GameScreen(Game game) {
		super(game);
		g = game.getGraphics();
		tf = Typeface.createFromAsset(game.getAssetManager(), "help-font.ttf");
		// BELOW : HERE IS THE PLACE TO BRING MUSIC
		Assets.gamescreen_music = game.getAudio().newMusic("gamescreen-music.mp3");
		Assets.gamescreen_music.setLooping(true);
		Assets.gamescreen_music.setVolume(Settings.musicVolume);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		Can can;
		// While paused the World is not stepped, so cans and busters stay frozen and only the play
		// and home buttons respond.
		if (!gamePaused) {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);

				// touch down: grab a can
				if (event.type == 0) {
					// The break means only the first can whose ±80 px box around its drawing
					// origin holds the touch gets grabbed.
					for (int j = 0; j < world.cans.size(); j++) {
						can = world.cans.get(j);
						if (event.x >= can.getX() - 80
								&& event.x <= can.getX() + 80
								&& event.y >= can.getY() - 80
								&& event.y <= can.getY() + 80) {
							can.setLocked(true);
							break;
						}
					}
				}
				// touch up: pause button or release cans
				if (event.type == 1) {
					// Tapping the area where the pause pixmap is drawn returns at once, so later
					// events in this batch and this frame's World step are skipped.
					if (MainMenuScreen.inBounds(event, 0, 0, 120, 120)) {
						gamePaused = true;
						if (Settings.soundEnabled)
							Assets.click.play(1);
						Assets.gamescreen_music.pause();
						return;
					}
					// The release box is ±200 px, wider than the grab box, so every can within 200
					// px of where the finger lifts is unlocked, including ones never grabbed.
					for (int j = 0; j < world.cans.size(); j++) {
						can = world.cans.get(j);
						if (event.x >= can.getX() - 200
								&& event.x <= can.getX() + 200
								&& event.y >= can.getY() - 200
								&& event.y <= can.getY() + 200) {
							can.setLocked(false);
						}
					}

				}
				// dragged: move the grabbed can
				if (event.type == 2) {
					// Only a locked can near the finger follows it, and its origin jumps to the
					// touch point: a can at (400, 1000) dragged at (410, 1010) moves to (410,
					// 1010).
					for (int j = 0; j < world.cans.size(); j++) {
						can = world.cans.get(j);
						if (event.x >= can.getX() - 80
								&& event.x <= can.getX() + 80
								&& event.y >= can.getY() - 80
								&& event.y <= can.getY() + 80 && can.isLocked) {
							can.setX(event.x);
							can.setY(event.y);
							break;
						}
					}
				}
			}

			world.update(deltaTime);

			// Each flag is cleared whether or not sound is on, so each raised flag triggers at
			// most one sound.
			if (world.isEating) {
				if (Settings.soundEnabled)
					Assets.buster_eat.play(1f);
				world.isEating = false;
			}

			if (world.isSafe) {
				if (Settings.soundEnabled)
					Assets.can_save.play(1f);
				world.isSafe = false;
			}

			if (world.isDead) {
				if (Settings.soundEnabled)
					Assets.can_dead.play(1f);
				world.isDead = false;
			}

			// gameOver tells pause() to record the score when this screen is left. Two cans lost
			// in one step take lifes below 0.
			if (world.lifes <= 0) {
				gameOver = true;
				game.setScreen(new SessionScoreScreen(game));
			}
		} else {
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				if (event.type == 1) {
					// These boxes match where present() draws the play and home pixmaps while
					// paused.
					if (MainMenuScreen.inBounds(event, 340, 640, 120, 120)) {
						gamePaused = false;
						if (Settings.soundEnabled)
							Assets.click.play(1);
						Assets.gamescreen_music.play();
						return;
					}
					if (MainMenuScreen.inBounds(event, 340, 840, 120, 120)) {
						game.setScreen(new MainMenuScreen(game));
						if (Settings.soundEnabled)
							Assets.click.play(1);
						return;
					}
				}
			}
		}
	}

	@Override
	public void resume() {
		// A round paused with the pause button stays silent until play is tapped.
		if (!gamePaused)
			Assets.gamescreen_music.play();
	}

	@Override
	public void pause() {
		Assets.gamescreen_music.pause();
		
		// A score of 120 against a highscore of 100 raises the highscore to 120, and latestScore
		// becomes 120; neither changes unless the round was lost.
		if (gameOver) {
			if (world.score > Settings.highscore) {
				Settings.highscore = world.score;
			}
			Settings.latestScore = world.score;
		}

		// Persist settings and scores
		Settings.save(game.getFileIO().getPreferences());
	}

	@Override
	public void dispose() {
		// Each GameScreen makes its own music in the constructor, so this frees the handle last
		// stored in Assets.
		Assets.gamescreen_music.dispose();
	}

	@Override
	public void present(float deltaTime) {

		// Background goes first and the world and pause overlay last, so later draws cover earlier
		// ones.
		g.drawPixmap(Assets.window, 0, 0);
		g.drawPixmap(Assets.window, 640, 0);
		g.drawPixmap(Assets.buster_back, 160, 0);
		g.drawPixmap(Assets.parque, 0, 120);
		g.drawPixmap(Assets.hole_red, 0, 600);
		g.drawPixmap(Assets.hole_blue, 640, 600);
		drawWorld();
		if (gamePaused) {
			g.drawText("Pause", 400, 450, Color.BLACK, 200, Paint.Align.CENTER, tf);
			g.drawPixmap(Assets.play, 340, 640);
			g.drawPixmap(Assets.home, 340, 840);
		} else {
			g.drawPixmap(Assets.pause, 0, 0);
		}
	}

	/**
	 * Picks the pixmap from the can's animation state and color; any other state gives null.
	 */
	public static Pixmap typeCan(Can can) {
		Pixmap canPix = null;
		if (can.getState() == Can.STATE1) {
			if (can.color == Can.Color.Red) {
				canPix = Assets.can_red_state1;
			} else if (can.color == Can.Color.Blue) {
				canPix = Assets.can_blue_state1;
			}
		} else if (can.getState() == Can.STATE2) {
			if (can.color == Can.Color.Red) {
				canPix = Assets.can_red_state2;
			} else if (can.color == Can.Color.Blue) {
				canPix = Assets.can_blue_state2;
			}
		}
		return canPix;
	}

	private void drawWorld() {
		int len, i;
		len = world.cans.size();
		for (i = 0; i < len; i++) {
			Can can = world.cans.get(i);
			g.drawPixmap(typeCan(can), can.getX(), can.getY());
		}

		// Busters are drawn after cans, so they overlap them; state 0 uses buster and state 1
		// buster_gnam.
		len = world.busters.size();
		for (i = 0; i < len; i++) {
			Buster buster;
			Pixmap busterPix = null;
			buster = world.busters.get(i);
			if (buster.getState() == 0) {
				busterPix = Assets.buster;
			} else if (buster.getState() == 1) {
				busterPix = Assets.buster_gnam;
			}
			g.drawPixmap(busterPix, buster.getX(), buster.getY());
		}

		g.drawText(Integer.toString(world.score), 0, 1240, Color.BLACK, 100);
		drawLifes(world.lifes, Assets.life, 700, 1180);
	}

	public void drawLifes(int lifes, Pixmap pix, int x, int y) {
		// Icons go right to left 50 px apart: three lives draw at x 700, 650 and 600, and zero or
		// fewer draw none.
		for (int i = 0; i < lifes; i++) {
			g.drawPixmap(pix, x, y);
			x = x - 50;
		}
	}
}
