/*
 * Static holders for the images, sounds and music the screens share. LoadingScreen fills the
 * pixmaps and sounds in one pass. Each screen that plays music creates its own Music object and
 * stores it here, so a music field stays null until that screen is first built.
 */
package com.galdarix.candyrescuesaga;

import com.galdarix.candyrescuesaga.android_framework.Music;
import com.galdarix.candyrescuesaga.android_framework.Pixmap;
import com.galdarix.candyrescuesaga.android_framework.Sound;

public class Assets {
	public static Pixmap buster;
	public static Pixmap buster_gnam, can_blue_state1, can_blue_state2,
			can_red_state1, can_red_state2, window, buster_back, hole_red,
			hole_blue, parque, life, logo, back, button_play, button_help,
			button_settings, button_highscore, mute, sound, off, on, back_arrow,
			follow_arrow, button_info, remaxer_seal, container, home, pause, play;

	public static Sound buster_eat, can_dead, can_save, can_walk1, can_walk2, click;

	public static Music mainscreen_music, gamescreen_music, infoscreen_music;
}
