/*
 * Simulates the playfield on a fixed 0.1 s step: each step resets the Busters to state 0, advances
 * every can, marks Busters over it, pulls unlocked cans into the middle lane, then removes cans
 * whose y drops below 90 (a life lost) or that land in a side zone (points or a life lost). Every
 * can_iter steps it spawns cansAtATime cans, and scoring raises cansAtATime and can_advance.
 * isEating, isDead and isSafe are only set to true in this class.
 */
package com.galdarix.candyrescuesaga;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World
{
	static final float DELTA_REF = 0.1f;
	static final int LIFES = 3;
	/**
	 * Steps between spawns; with 0.1 s steps, 30 gives one wave every 3 seconds.
	 */
	static final int NEW_CAN_ITER_INI = 30;
	static final int WORLD_WIDTH = 800;
	static final int WORLD_HEIGHT = 1160;

	int can_iter = NEW_CAN_ITER_INI;
	int can_advance = 5;
	float time = 0;
	int iter = 0;
	int cansAtATime = 1;
	int score = 0;
	int lifes = LIFES;

	public boolean isEating = false;
	public boolean isDead = false;
	public boolean isSafe = false;

	Can.Color[] colors = Can.Color.values();
	List<Can> cans = new ArrayList<Can>();
	List<Buster> busters = new ArrayList<Buster>();

	Random random = new Random();

	public World()
	{
		busters.add(new Buster(160, 0));
		busters.add(new Buster(320, 0));
		busters.add(new Buster(480, 0));

		cans.add(new Can(360, 1200, Can.Color.Red, can_advance));

	}

	public void update(float deltaTime)
	{
		time += deltaTime;

		while (time > DELTA_REF)
		{
			time -= DELTA_REF;
			iter++;
			for (int i = 0; i < busters.size(); i++)
			{
				Buster buster = busters.get(i);
				buster.setState(0);

			}

			for (int i = 0; i < cans.size(); i++)
			{
				Can can = cans.get(i);
				can.advance();
				checkBusterEating(can);
				checkCanInBounds(can);

				// Locked cans skip both removal checks; the short-circuit runs checkCanSafe only
				// when the can was not eaten.
				if (!can.isLocked() && !checkCanEaten(can, i))
					checkCanSafe(can, i);

				// A removed can moves the next one to index i, so that one is not skipped.
				if (!cans.contains(can))
					i--;
			}

			if (iter == can_iter)
			{
				genCans(cansAtATime);
				iter = 0;
			}
		}
	}

	public void genCans(int n)
	{
		for (int i = 0; i < n; i++)
		{
			int r = random.nextInt(colors.length);
			// Spawn x is 160 to 639; anything past 560 is pulled back by checkCanInBounds.
			cans.add(new Can(random.nextInt(480) + 160, 1200, colors[r],
					can_advance));
		}
	}

	public boolean checkCanCollision(Can can)
	{
		boolean collided = false;
		for (int i = 0; i < cans.size(); i++)
		{
			Can other = cans.get(i);
			// The strict lower bound excludes the can itself and any can at the same x.
			if (can.getX() < other.getX() + 80
					&& can.getX() > other.getX())
			{
				if (can.getX() < other.getX() + 40)
					can.setX(can.getX() - 10);
				else
					can.setX(can.getX() + 10);
				return true;
			}
		}

		return collided;
	}

	public void checkCanInBounds(Can can)
	{
		if (!can.isLocked())
		{
			if (can.getX() < 160)
				can.setX(can.getX() + Can.ADVANCE_PIXEL);
			else if (can.getX() > 560)
				can.setX(can.getX() - Can.ADVANCE_PIXEL);
		}
	}

	public void checkCanSafe(Can can, int i)
	{

		if (can.color == Can.Color.Red)
		{
			if (can.getY() > 520 && can.getY() < 800
					&& can.getX() > 0 && can.getX() < 160)
			{
				cans.remove(i);
				isSafe = true;
				score += 10;
				// The threshold grows with the square: starting at 1 can per wave it becomes 2 at
				// score 100, 3 at 400, 4 at 900, 5 at 1600.
				if (score % (cansAtATime * cansAtATime * 100) == 0)
					cansAtATime++;

				// Only cans spawned after this use the new speed, since can_advance is passed to
				// each Can by value.
				if (score % 2000 == 0)
					can_advance++;
			}
			else if (can.getY() > 520 && can.getY() < 800
					&& can.getX() > 560 && can.getX() < WORLD_WIDTH)
			{
				cans.remove(i);
				isDead = true;
				lifes--;
			}
		}
		else if (can.color == Can.Color.Blue)
		{
			if (can.getY() > 520 && can.getY() < 800
					&& can.getX() > 560 && can.getX() < WORLD_WIDTH)
			{
				cans.remove(i);
				isSafe = true;
				score += 10;
				if (score % (cansAtATime * cansAtATime * 100) == 0)
					cansAtATime++;

				if (score % 2000 == 0)
					can_advance++;
			}
			else if (can.getY() > 520 && can.getY() < 800
					&& can.getX() > 0 && can.getX() < 160)
			{
				cans.remove(i);
				isDead = true;
				lifes--;
			}
		}

	}

	public void checkBusterEating(Can can)
	{
		for (int i = 0; i < busters.size(); i++)
		{
			Buster buster = busters.get(i);
			if (can.getX() < buster.getX() + 160
					&& can.getX() > buster.getX())
			{
				// Any can in a Buster's x span below its y plus 160 sets it to state 1 for this
				// step; update resets all to 0 first.
				if (can.getY() < buster.getY() + 160)
				{
					buster.setState(1);
				}
			}
		}
	}

	public boolean checkCanEaten(Can can, int i)
	{
		boolean eaten = true;
		if (can.getY() < 90)
		{
			cans.remove(i);
			isEating = true;
			isDead = true;
			lifes--;
		}
		else
			eaten = false;

		return eaten;
	}

}
