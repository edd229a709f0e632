/*
 * A plain holder for a buster's position, fixed at construction, and its state, which starts at 0
 * because int fields default to zero.
 */
package com.galdarix.candyrescuesaga;

/**
 * A Buster sits at the top of the park. State 0 is idle and state 1 is eating, set by World while
 * a can is within its reach.
 */
public class Buster {

	int x, y, state;

	public Buster(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public int getState() {
		return this.state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
