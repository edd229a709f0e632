/*
 * Hands screens the touch and key events gathered since they last asked, so each event is
 * delivered once.
 */
package com.galdarix.candyrescuesaga.android_framework;

import android.view.KeyEvent;

import java.util.List;

public interface Input {
	class TouchEvent {
		/**
		 * 0 for down, 1 for up and 2 for dragged.
		 */
		public int type;
		/**
		 * Frame coordinates.
		 */
		public int x, y;
	}

	/**
	 * The touch events since the last call.
	 */
	List<TouchEvent> getTouchEvents();

	/**
	 * The key events since the last call.
	 */
	List<KeyEvent> getKeyEvents();
}
