/*
 * Checks Can.advance: an unlocked can moves 5 up and 5 sideways and shows its second state, a
 * locked one stays put in state one, and a still can keeps state one.
 */
package com.galdarix.candyrescuesaga;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CanTest {

	@Test
	public void advanceMovesUnlockedCansAndAnimatesAllButStillOnes() {
		Can can = new Can(100, 500, Can.Color.Red, 5);
		can.advance();
		assertEquals(495, can.getY());
		assertEquals(5, Math.abs(can.getX() - 100));
		assertEquals(Can.STATE2, can.getState());

		int x = can.getX();
		can.setLocked(true);
		can.advance();
		assertEquals(x, can.getX());
		assertEquals(495, can.getY());
		assertEquals(Can.STATE1, can.getState());

		Can still = new Can(100, 500, Can.Color.Blue, 5, true);
		still.advance();
		assertEquals(Can.STATE1, still.getState());
	}
}
