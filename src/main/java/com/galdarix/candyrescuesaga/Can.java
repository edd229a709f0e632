/*
 * Holds one can's position, color and two-frame animation state. Each advance() call moves it up
 * and randomly sideways unless a touch has locked it. It also flips between STATE1 and STATE2
 * unless the can was built as still.
 */
package com.galdarix.candyrescuesaga;

import java.util.Random;

public class Can {

	enum Color {
		Red, Blue;
	}

	boolean isLocked = false, isStill = false;
	int x, y, state;
	Color color;
	public static int STATE1 = 0, STATE2 = 1, ADVANCE_PIXEL = 5;

	Random random;

	public Can(int x, int y, Color color) {
		this.x = x;
		this.y = y;
		this.color = color;
		this.state = STATE1;
		this.random = new Random();
	}

	public Can(int x, int y, Color color, int advance) {
		this(x, y, color);
		// ADVANCE_PIXEL is static, so this sets the step for all cans, including ones already
		// built.
		this.ADVANCE_PIXEL = advance;
	}

	public Can(int x, int y, Color color, int advance, boolean isStill) {
		this(x, y, color, advance);
		this.isStill = isStill;
	}

	public boolean isLocked() {
		return isLocked;
	}

	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return this.state;
	}

	public int getX() {
		return this.x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getY() {
		return this.y;
	}

	public void advance() {
		if (!isLocked) {
			// With a step of 5, a can at (400, 1000) ends at (405, 995) or (395, 995); a locked
			// can keeps its place but still animates below.
			y = y - ADVANCE_PIXEL;
			int rnd = random.nextInt(2);
			if (rnd == 0) {
				this.x = this.x + ADVANCE_PIXEL;
			} else {
				this.x = this.x - ADVANCE_PIXEL;
			}
		}

		if (!this.isStill) {
			if (state == STATE1) {
				this.state = STATE2;
			} else if (state == STATE2) {
				this.state = STATE1;
			}
		}
	}
}
