/*
 * Holds the decoded Bitmap behind a Pixmap; dispose recycles it, after which it must not be drawn.
 */
package com.galdarix.candyrescuesaga.android_framework.impl;

import android.graphics.Bitmap;

import com.galdarix.candyrescuesaga.android_framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	final Bitmap bitmap;

	public AndroidPixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void dispose() {
		bitmap.recycle();
	}
}
