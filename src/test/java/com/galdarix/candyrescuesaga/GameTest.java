/*
 * Drives the whole app in Robolectric. Each test launches the real activity, taps or drags its
 * view in frame coordinates, and polls until the expected screen, value or pixel appears. Screens
 * are reached through fixed frame points, and stored preferences are written before launch so the
 * start reads them. frames counts canvas locks, which lets waitForFrame tell when fresh output has
 * been drawn.
 */
package com.galdarix.candyrescuesaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.galdarix.candyrescuesaga.android_framework.Music;
import com.galdarix.candyrescuesaga.android_framework.Pixmap;
import com.galdarix.candyrescuesaga.android_framework.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Launches the game as Android would, with its real render loop drawing into a bitmap that stands
 * in for the phone's screen, and touches its view in view coordinates. One test a job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameTest.ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	/**
	 * Its 320x470 size is what the render loop scales each 800x1280 frame to, through the canvas
	 * clip bounds.
	 */
	static final Bitmap shown = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
	/**
	 * Counted up on the render thread and read on the test thread; only the render thread writes
	 * it.
	 */
	static volatile int frames;

	@Implements(SurfaceView.class)
	public static class ShadowScreen extends ShadowSurfaceView {
		/**
		 * The holder always reports a valid surface and hands out a canvas over the shown bitmap,
		 * so the loop never waits for a real surface.
		 */
		final SurfaceHolder holder = new FakeSurfaceHolder() {
			final Surface surface = new Surface() {
				@Override
				public boolean isValid() {
					return true;
				}
			};

			@Override
			public Surface getSurface() {
				return surface;
			}

			@Override
			public Canvas lockCanvas() {
				// One lock per pass: the loop locks only after it has updated and presented.
				frames++;
				return new Canvas(shown);
			}
		};

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	ActivityController<CandyInvasion> controller;
	CandyInvasion game;

	@Before
	public void provideMedia() {
		// Every data source reports a length of 1000 ms and is prepared without delay, so
		// MediaPlayer.prepare succeeds on the asset descriptors.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void stopLoop() {
		// Pausing joins the render thread, so no loop keeps running into the next test.
		controller.pause();
	}

	static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	void launch() {
		// setup() runs create, start and resume, and resume starts the render loop.
		controller = Robolectric.buildActivity(CandyInvasion.class).setup();
		game = controller.get();
		// launch returns only once the loop has reached the main menu, which the tests treat as
		// the point where assets and settings are loaded.
		waitFor(() -> screen() instanceof MainMenuScreen);
	}

	Screen screen() {
		return game.getCurrentScreen();
	}

	/** Reads a framework object's package-private field. */
	static Object field(Object owner, String name) throws ReflectiveOperationException {
		// getDeclaredField looks only at the object's own class, so the field must be declared
		// there, not inherited.
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static ShadowMediaPlayer player(Music music) throws ReflectiveOperationException {
		// Reaches the MediaPlayer inside an AndroidMusic to read its shadowed state and volume.
		return shadowOf((MediaPlayer) field(music, "mediaPlayer"));
	}

	static Bitmap bitmap(Pixmap pixmap) throws ReflectiveOperationException {
		// Reaches the Bitmap inside an AndroidPixmap to see whether it was recycled.
		return (Bitmap) field(pixmap, "bitmap");
	}

	static void waitFor(BooleanSupplier condition) {
		// Polls for up to 10 seconds, yielding so the render thread can run; the assert fails the
		// test once the deadline has passed.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.yield();
		}
	}

	/** Waits until a whole frame has been shown since the call. */
	static void waitForFrame() {
		// Two more locks, not one: the frame counted at +1 may have been updated and presented
		// before the call, while the one at +2 was made entirely after it.
		int next = frames + 2;
		waitFor(() -> frames >= next);
	}

	/** Whether the shown pixel at a point of the frame is more red than green. */
	static boolean reddish(int x, int y) {
		// Scales frame coordinates to the shown bitmap, e.g. (510, 470) becomes (510 * 320 / 800,
		// 470 * 470 / 1280) = (204, 172).
		int pixel = shown.getPixel(x * 320 / 800, y * 470 / 1280);
		return Color.red(pixel) > Color.green(pixel);
	}

	static boolean shows(int color) {
		// Scans every shown pixel for an exact ARGB match.
		int[] pixels = new int[320 * 470];
		shown.getPixels(pixels, 0, 320, 0, 0, 320, 470);
		for (int pixel : pixels)
			if (pixel == color)
				return true;
		return false;
	}

	/** Touches the view at a point given in frame coordinates. */
	void touch(int action, int x, int y) {
		ViewGroup content = game.findViewById(android.R.id.content);
		// Sends the event to the render view, the content's only child, converting frame to view
		// coordinates so AndroidInput's scaling gives back the same point, give or take
		// truncation.
		content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				x * content.getWidth() / 800f, y * content.getHeight() / 1280f, 0));
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void tapTo(int x, int y, Class<? extends Screen> next) {
		tap(x, y);
		waitFor(() -> next.isInstance(screen()));
	}

	void drag(int fromX, int fromY, int toX, int toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// Ten evenly spaced moves, e.g. x from 360 to 100 goes down by 26 each time: 334, 308 and
		// so on to 100.
		for (int i = 1; i <= 10; i++)
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10,
					fromY + (toY - fromY) * i / 10);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	GameScreen play() {
		// On the main menu, a tap at (400, 350) leads to the game screen.
		tapTo(400, 350, GameScreen.class);
		return (GameScreen) screen();
	}

	@Test
	public void startLoadsAssetsAndSettingsThenShowsMainMenu() throws Exception {
		// Stored before launch, so starting up reads it into Settings.
		preferences().edit().putInt("highscore", 120).commit();
		launch();
		assertNotNull(Assets.play);
		assertNotNull(Assets.click);
		assertEquals(120, Settings.highscore);
		// STARTED shows the menu music is playing, not just loaded.
		assertEquals(State.STARTED, player(Assets.mainscreen_music).getState());
	}

	@Test
	public void mainMenuOpensEachScreenAndTogglesMusic() throws Exception {
		launch();
		// On the menu each button at x = 400 opens a screen whose back button at (50, 1230)
		// returns; on the menu itself, (50, 1230) opens the info screen.
		tapTo(400, 500, HelpScreen.class);
		tapTo(50, 1230, MainMenuScreen.class);
		tapTo(400, 650, ScoreScreen.class);
		tapTo(50, 1230, MainMenuScreen.class);
		tapTo(400, 800, SettingScreen.class);
		tapTo(50, 1230, MainMenuScreen.class);
		tapTo(50, 1230, InfoScreen.class);
		tapTo(50, 1230, MainMenuScreen.class);
		ShadowMediaPlayer music = player(Assets.mainscreen_music);
		// On the menu (750, 1230) toggles the music, so the player's left volume drops to 0.
		tap(750, 1230);
		waitFor(() -> music.getLeftVolume() == 0);
		assertEquals(0, Settings.musicVolume);
		// A tap on no button is handled before the next one and changes nothing.
		tap(150, 1000);
		tap(750, 1230);
		waitFor(() -> music.getLeftVolume() == 1);
		assertEquals(1, Settings.musicVolume);
		assertTrue(screen() instanceof MainMenuScreen);
		// The menu still starts a round after the toggles.
		play();
	}

	@Test
	public void aCanLetGoInItsOwnHoleScores() {
		launch();
		AtomicInteger saved = new AtomicInteger();
		// Sound has a single method, so a lambda that counts its calls can replace the loaded save
		// sound.
		Assets.can_save = volume -> saved.incrementAndGet();
		GameScreen round = play();
		// The first can is red and starts at (360, 1200); the red hole is on the left.
		drag(360, 1200, 100, 700);
		// A saved can is worth 10 points and costs no life.
		waitFor(() -> round.world.score == 10);
		waitFor(() -> saved.get() == 1);
		assertEquals(World.LIFES, round.world.lifes);
	}

	@Test
	public void pauseStopsTheRoundUntilPlayAndHomeKeepsTheScores() throws Exception {
		preferences().edit().putInt("highscore", 120).putInt("latestScore", 50).commit();
		launch();
		GameScreen round = play();
		// During a round, (60, 60) is the pause button.
		tap(60, 60);
		waitFor(() -> round.gamePaused);
		Can can = round.world.cans.get(0);
		int y = can.getY();
		// If the round were still running, the can would have moved during this 300 ms wait.
		Thread.sleep(300);
		assertEquals(y, can.getY());
		assertEquals(State.PAUSED, player(Assets.gamescreen_music).getState());
		// Leaving the app and coming back keeps the round and its music paused.
		controller.pause().resume();
		assertEquals(State.PAUSED, player(Assets.gamescreen_music).getState());
		// (400, 700) on the pause overlay resumes the round.
		tap(400, 700);
		waitFor(() -> can.getY() < y);
		assertEquals(State.STARTED, player(Assets.gamescreen_music).getState());
		tap(60, 60);
		waitFor(() -> round.gamePaused);
		// (400, 900) on the pause overlay goes home; leaving mid-round keeps both stored scores as
		// they were.
		tapTo(400, 900, MainMenuScreen.class);
		assertEquals(120, Settings.highscore);
		assertEquals(50, Settings.latestScore);
	}

	@Test
	public void gameOverStoresTheScoreAndOffersPlayAndHome() {
		preferences().edit().putInt("highscore", 5).commit();
		launch();
		GameScreen round = play();
		// Set directly so the single lost can below ends the round with a known score above the
		// stored highscore of 5.
		round.world.score = 20;
		round.world.lifes = 1;
		// The red can let go in the blue hole costs the last life.
		drag(360, 1200, 700, 700);
		waitFor(() -> screen() instanceof SessionScoreScreen);
		assertEquals(20, Settings.latestScore);
		assertEquals(20, Settings.highscore);
		assertEquals(20, preferences().getInt("highscore", 0));
		// Magenta appears only when the round set a new highscore; the next round, scoring 0, must
		// not show it.
		waitFor(() -> shows(Color.MAGENTA));

		// (420, 780) on the score screen starts a new round.
		tapTo(420, 780, GameScreen.class);
		// Two cans lost in one step take the lives from 1 to -1.
		((GameScreen) screen()).world.lifes = -1;
		// A negative life count still ends the round, so the end check is not for exactly zero.
		waitFor(() -> screen() instanceof SessionScoreScreen);
		assertEquals(0, Settings.latestScore);
		assertEquals(20, Settings.highscore);
		// A whole frame first, so the old round's pixels are gone before the check.
		waitForFrame();
		assertFalse(shows(Color.MAGENTA));
		// (420, 980) on the score screen goes home.
		tapTo(420, 980, MainMenuScreen.class);
	}

	@Test
	public void highscoreScreenShowsTheStoredScores() {
		preferences().edit().putInt("highscore", 120).putInt("latestScore", 50).commit();
		launch();
		tapTo(400, 650, ScoreScreen.class);
		ScoreScreen scores = (ScoreScreen) screen();
		// The score screen holds the scores as the strings it shows.
		assertEquals("120", scores.highscore);
		assertEquals("50", scores.latestScore);
		tapTo(50, 1230, MainMenuScreen.class);
	}

	@Test
	public void settingsToggleSoundAndMusic() {
		launch();
		tapTo(400, 800, SettingScreen.class);
		// on.png is green and off.png red.
		waitFor(() -> !reddish(510, 470) && !reddish(510, 670));
		// (550, 470) toggles sound and (550, 670) music; the indicator at x = 510 on each row
		// turns red when off.
		tap(550, 470);
		waitFor(() -> reddish(510, 470));
		assertFalse(Settings.soundEnabled);
		tap(550, 670);
		waitFor(() -> reddish(510, 670));
		assertEquals(0, Settings.musicVolume);
		tapTo(50, 1230, MainMenuScreen.class);
	}

	@Test
	public void helpPagesGoBackAndForth() throws Exception {
		launch();
		tapTo(400, 500, HelpScreen.class);
		// (750, 1230) is the forward button on the first help page, and on the second it leads
		// back to the menu.
		tapTo(750, 1230, Help2Screen.class);
		Help2Screen page = (Help2Screen) screen();
		tapTo(50, 1230, HelpScreen.class);
		// The page's own images are freed once it is left.
		assertTrue(bitmap(page.nope).isRecycled());
		assertTrue(bitmap(page.yep).isRecycled());
		tapTo(50, 1230, MainMenuScreen.class);
		tapTo(400, 500, HelpScreen.class);
		tapTo(750, 1230, Help2Screen.class);
		tapTo(750, 1230, MainMenuScreen.class);
	}

	@Test
	public void infoPlaysItsOwnMusicUntilLeft() throws Exception {
		launch();
		tapTo(50, 1230, InfoScreen.class);
		// Taken after the switch, once the info screen has started this music.
		ShadowMediaPlayer music = player(Assets.infoscreen_music);
		assertEquals(State.STARTED, music.getState());
		tapTo(50, 1230, MainMenuScreen.class);
		// END means the player was released, not just paused, when the screen was left.
		assertEquals(State.END, music.getState());
	}

	@Test
	public void settingsAndScoresSurviveARestart() {
		launch();
		tapTo(400, 800, SettingScreen.class);
		tap(550, 470);
		waitFor(() -> !Settings.soundEnabled);
		tap(550, 670);
		waitFor(() -> Settings.musicVolume == 0);
		tapTo(50, 1230, MainMenuScreen.class);
		// Set behind the game's back, so they come back only if closing the activity saves
		// Settings.
		Settings.highscore = 300;
		Settings.latestScore = 30;
		controller.pause().stop().destroy();
		// Reset in memory so the relaunch can only get the values back from storage.
		Settings.soundEnabled = true;
		Settings.musicVolume = 1;
		Settings.highscore = Settings.latestScore = 0;

		launch();
		assertFalse(Settings.soundEnabled);
		assertEquals(0, Settings.musicVolume);
		assertEquals(300, Settings.highscore);
		assertEquals(30, Settings.latestScore);
	}
}
