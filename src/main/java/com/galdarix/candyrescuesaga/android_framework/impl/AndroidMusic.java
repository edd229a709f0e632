/*
 * Wraps one MediaPlayer that is prepared synchronously from an asset range at construction. play
 * and pause check isPlaying first, so repeated calls do nothing, and dispose releases the player
 * for good.
 */
package com.galdarix.candyrescuesaga.android_framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.galdarix.candyrescuesaga.android_framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music {
	final MediaPlayer mediaPlayer = new MediaPlayer();

	public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
		// Try-with-resources on the parameter closes the descriptor once the player is prepared,
		// or when setup throws.
		try (assetDescriptor) {
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			mediaPlayer.prepare();
		}
	}

	@Override
	public void play() {
		if (!mediaPlayer.isPlaying())
			mediaPlayer.start();
	}

	@Override
	public void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public void dispose() {
		mediaPlayer.release();
	}
}
