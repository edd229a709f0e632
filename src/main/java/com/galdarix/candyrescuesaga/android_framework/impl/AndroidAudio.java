/*
 * Builds Music and Sound objects from asset files. Each Music gets its own MediaPlayer over the
 * asset descriptor, while every Sound shares one SoundPool and is only an id into it. Load
 * failures become unchecked exceptions that name the file.
 */
package com.galdarix.candyrescuesaga.android_framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.galdarix.candyrescuesaga.android_framework.Audio;
import com.galdarix.candyrescuesaga.android_framework.Music;
import com.galdarix.candyrescuesaga.android_framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
	final AssetManager assets;
	final SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// The volume keys set the music stream, which both music and sounds play on.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// At most 20 sound streams play at the same time.
		this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
	}

	@Override
	public Music newMusic(String fileName) {
		try {
			// The descriptor is handed over still open, and AndroidMusic closes it once the player
			// is prepared.
			return new AndroidMusic(assets.openFd(fileName));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	@Override
	public Sound newSound(String fileName) {
		// Unlike newMusic, this method closes the descriptor itself, right after the pool's load
		// call.
		try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
			return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
