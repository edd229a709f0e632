package com.galdarix.candyrescuesaga.android_framework;

/**
 * An image that Graphics.newPixmap loaded and Graphics.drawPixmap draws.
 */
public interface Pixmap {
	/**
	 * Frees the image; it can't be drawn after this.
	 */
	void dispose();
}
