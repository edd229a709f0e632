/*
 * Lets screens load images and draw images and text into the frame; the longer drawText adds
 * alignment and typeface to the short form.
 */
package com.galdarix.candyrescuesaga.android_framework;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws into the game's frame. Coordinates and text sizes are in frame pixels.
 */
public interface Graphics {
	/**
	 * RGB565 suits opaque images, while ARGB4444 keeps transparency.
	 */
	enum PixmapFormat {
		ARGB4444, RGB565
	}

	/**
	 * Loads an image from the assets in the given bitmap format.
	 */
	Pixmap newPixmap(String fileName, PixmapFormat format);

	void drawPixmap(Pixmap pixmap, int x, int y);

	void drawText(String text, int x, int y, int color, int size);

	void drawText(String text, int x, int y, int color, int size, Paint.Align align,
			Typeface typeface);
}
