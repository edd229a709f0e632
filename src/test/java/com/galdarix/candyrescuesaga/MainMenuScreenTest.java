/*
 * Pins down inBounds at its edges: for a 200x100 box at (300, 300), x from 301 to 498 and y from
 * 301 to 398 hit, so one pixel on each side of the box misses.
 */
package com.galdarix.candyrescuesaga;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galdarix.candyrescuesaga.android_framework.Input;

import org.junit.Test;

public class MainMenuScreenTest {

	static boolean hitsPlay(int x, int y) {
		Input.TouchEvent event = new Input.TouchEvent();
		event.x = x;
		event.y = y;
		return MainMenuScreen.inBounds(event, 300, 300, 200, 100);
	}

	@Test
	public void inBoundsMissesTheEdgePixels() {
		assertFalse(hitsPlay(300, 350));
		assertTrue(hitsPlay(301, 350));
		assertTrue(hitsPlay(498, 350));
		assertFalse(hitsPlay(499, 350));
		assertFalse(hitsPlay(400, 300));
		assertTrue(hitsPlay(400, 301));
		assertTrue(hitsPlay(400, 398));
		assertFalse(hitsPlay(400, 399));
	}
}
