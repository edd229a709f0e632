/*
 * Turns the view's touch and key callbacks into queued events. Touches become down, up or dragged
 * events with positions scaled to the frame, and keys are queued as they come. Each list is
 * guarded by its own lock, and the getters take a copy and empty the queue in one step.
 */
package com.galdarix.candyrescuesaga.android_framework.impl;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.galdarix.candyrescuesaga.android_framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touch and key events on the activity's thread until the render thread
 * takes them.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
	final int frameWidth, frameHeight;
	final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	final List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	public AndroidInput(View view, int frameWidth, int frameHeight) {
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// The view must hold focus for the key listener to receive keys.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		// The masked action drops the pointer index bits; ACTION_CANCEL counts as an up, so a
		// cancelled touch still ends.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchEvent.type = 0;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchEvent.type = 1;
			break;
		case MotionEvent.ACTION_MOVE:
			touchEvent.type = 2;
			break;
		// Other actions, such as a second finger going down, are not consumed and produce no
		// event.
		default:
			return false;
		}
		// From the view's coordinates to the frame's.
		touchEvent.x = (int) (event.getX() * frameWidth / view.getWidth());
		// Only the first pointer is read. E.g. a view 640 high touched at y = 320 gives 320 * 1280
		// / 640 = 640 in the frame.
		touchEvent.y = (int) (event.getY() * frameHeight / view.getHeight());
		synchronized (touchEvents) {
			touchEvents.add(touchEvent);
		}
		// Consuming the down lets the view keep sending this gesture's moves and its up.
		return true;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		synchronized (keyEvents) {
			keyEvents.add(event);
		}
		// Not consumed, so keys such as back keep working.
		return false;
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		return takeAll(touchEvents);
	}

	@Override
	public List<KeyEvent> getKeyEvents() {
		return takeAll(keyEvents);
	}

	/**
	 * Copying and clearing under the same lock means an event added meanwhile lands in this batch
	 * or the next, never lost or doubled.
	 */
	static <T> List<T> takeAll(List<T> events) {
		synchronized (events) {
			List<T> taken = new ArrayList<T>(events);
			events.clear();
			return taken;
		}
	}
}
