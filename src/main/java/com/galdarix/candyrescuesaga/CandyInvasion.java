/*
 * Game entry point whose first screen is LoadingScreen, which loads shared assets and settings
 * before the menu.
 */
package com.galdarix.candyrescuesaga;

import com.galdarix.candyrescuesaga.android_framework.Screen;
import com.galdarix.candyrescuesaga.android_framework.impl.AndroidGame;

public class CandyInvasion extends AndroidGame {

	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}

}
