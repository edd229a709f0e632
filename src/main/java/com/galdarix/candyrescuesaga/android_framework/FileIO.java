/*
 * Gives the game access to its stored key-value preferences.
 */
package com.galdarix.candyrescuesaga.android_framework;

import android.content.SharedPreferences;

public interface FileIO {
	/**
	 * The app's preferences, where Settings is saved.
	 */
	SharedPreferences getPreferences();
}
