/*
 * Returns the app's default shared preferences, built from the context given at construction, as
 * the game's store for saved values.
 */
package com.galdarix.candyrescuesaga.android_framework.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galdarix.candyrescuesaga.android_framework.FileIO;

public class AndroidFileIO implements FileIO {
	final Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	@Override
	public SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
}
