/*
 * Loads asset images as Pixmaps and draws them and text onto a canvas that wraps the frame bitmap,
 * so all drawing lands in the frame the render view shows. One Paint is reconfigured on every text
 * call, so two text calls at once from different threads would mix their settings.
 */
package com.galdarix.candyrescuesaga.android_framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.galdarix.candyrescuesaga.android_framework.Graphics;
import com.galdarix.candyrescuesaga.android_framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
	final AssetManager assets;
	final Canvas canvas;
	final Paint paint = new Paint();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB565 maps to the opaque RGB_565 config; any other format, ARGB4444 included, gets
		// ARGB_4444.
		options.inPreferredConfig = format == PixmapFormat.RGB565 ? Bitmap.Config.RGB_565
				: Bitmap.Config.ARGB_4444;
		try (InputStream in = assets.open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null rather than throwing when the data can't be decoded, so
			// both failures end in the same kind of exception.
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			return new AndroidPixmap(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		// Only pixmaps made by newPixmap work here; any other Pixmap fails the cast with a
		// ClassCastException.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	@Override
	public void drawText(String text, int x, int y, int color, int size) {
		// Left-aligned at x, in the default typeface.
		drawText(text, x, y, color, size, Paint.Align.LEFT, Typeface.DEFAULT);
	}

	@Override
	public void drawText(String text, int x, int y, int color, int size, Paint.Align align,
			Typeface typeface) {
		paint.setColor(color);
		paint.setTextSize(size);
		paint.setTextAlign(align);
		paint.setTypeface(typeface);
		// y is the text's baseline, not its top.
		canvas.drawText(text, x, y, paint);
	}
}
