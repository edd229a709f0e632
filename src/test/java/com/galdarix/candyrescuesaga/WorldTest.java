/*
 * Runs World.update on hand-placed cans to check holes, busters and how the pace rises with the
 * score. Each step empties the world and leaves a single can, so one update decides that can
 * alone.
 */
package com.galdarix.candyrescuesaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WorldTest {
	World world = new World();

	/** Leaves one can at (x, y) and runs one 0.1 s step. */
	void step(Can.Color color, int x, int y) {
		world.cans.clear();
		world.cans.add(new Can(x, y, color, 5));
		world.update(0.11f);
	}

	@Test
	public void holesScoreOrCostALifeAndBustersEat() {
		step(Can.Color.Red, 100, 700);
		assertEquals(10, world.score);
		step(Can.Color.Blue, 700, 700);
		assertEquals(20, world.score);
		assertTrue(world.isSafe);
		step(Can.Color.Red, 700, 700);
		assertEquals(2, world.lifes);
		step(Can.Color.Blue, 100, 700);
		assertEquals(1, world.lifes);
		// (300, 92) is within a buster's reach: the can is eaten, costing a life and giving no
		// points.
		step(Can.Color.Red, 300, 92);
		assertEquals(0, world.lifes);
		assertTrue(world.isEating);
		assertTrue(world.cans.isEmpty());
		assertEquals(20, world.score);
		// The can after a removed one still takes its step.
		world.cans.add(new Can(300, 92, Can.Color.Red, 5));
		world.cans.add(new Can(300, 700, Can.Color.Red, 5));
		world.update(0.11f);
		assertEquals(695, world.cans.get(0).getY());
	}

	@Test
	public void moreAndFasterCansComeAsTheScoreGrows() {
		// Scores before a can is saved, and the batch size after it.
		int[][] steps = { { 90, 2 }, { 190, 2 }, { 390, 3 }, { 890, 4 }, { 1990, 4 } };
		for (int[] step : steps) {
			world.score = step[0];
			step(Can.Color.Red, 100, 700);
			assertEquals(step[1], world.cansAtATime);
		}
		// The can speed has grown with the score, reaching 6 by 2000 points.
		assertEquals(6, world.can_advance);
		// One iteration short of a new batch, so this update adds cansAtATime cans, 4 here, to a
		// world the last saved can left empty.
		world.iter = World.NEW_CAN_ITER_INI - 1;
		world.update(0.1f);
		assertEquals(4, world.cans.size());
	}
}
