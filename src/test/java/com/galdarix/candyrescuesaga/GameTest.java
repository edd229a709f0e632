package com.galdarix.candyrescuesaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.galdarix.candyrescuesaga.android_framework.Music;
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

import java.util.function.BooleanSupplier;

/**
 * Launches the game as Android would, with its real render loop drawing into a bitmap that stands
 * in for the phone's screen, and touches its view in view coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameTest.ShadowScreen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	static final Bitmap shown = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);

	@Implements(SurfaceView.class)
	public static class ShadowScreen extends ShadowSurfaceView {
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
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void stopLoop() {
		if (controller != null)
			controller.pause();
	}

	void launch() {
		controller = Robolectric.buildActivity(CandyInvasion.class).setup();
		game = controller.get();
		waitFor(() -> screen() instanceof MainMenuScreen);
	}

	Screen screen() {
		return game.getCurrentScreen();
	}

	static ShadowMediaPlayer player(Music music) throws ReflectiveOperationException {
		java.lang.reflect.Field field = music.getClass().getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		return shadowOf((MediaPlayer) field.get(music));
	}

	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.yield();
		}
	}

	/** Touches the view at a point given in frame coordinates. */
	void touch(int action, int x, int y) {
		View view = game.findViewById(android.R.id.content);
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800f,
				y * view.getHeight() / 1280f, 0);
		((android.view.ViewGroup) view).getChildAt(0).dispatchTouchEvent(event);
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void startLoadsAssetsAndSettingsThenShowsMainMenu() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("highscore", 120).commit();
		launch();
		assertNotNull(Assets.play);
		assertNotNull(Assets.click);
		assertEquals(120, Settings.highscore);
		assertEquals(State.STARTED, player(Assets.mainscreen_music).getState());
	}
}
