/*
 * Holds sound, music volume and both scores as static state shared by all screens, and copies them
 * to and from SharedPreferences under fixed keys.
 */
package com.galdarix.candyrescuesaga;

import android.content.SharedPreferences;

public class Settings
{
	public static boolean soundEnabled = true;
	public static int musicVolume = 1;
	public static int highscore = 0;
	public static int latestScore = 0;

	public static void save(SharedPreferences sp)
	{
		SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean("soundEnabled", soundEnabled);
		spe.putInt("musicVolume", musicVolume);
		spe.putInt("highscore", highscore);
		spe.putInt("latestScore", latestScore);
		spe.apply();
	}

	public static void load(SharedPreferences sp)
	{
		// Defaults match the field initialisers, so a fresh install loads the same values.
		soundEnabled = sp.getBoolean("soundEnabled", true);
		musicVolume = sp.getInt("musicVolume", 1);
		highscore = sp.getInt("highscore", 0);
		latestScore = sp.getInt("latestScore", 0);
	}
}
