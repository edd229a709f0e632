/*
 * Loads music and sound effects from asset files by file name.
 */
package com.galdarix.candyrescuesaga.android_framework;

public interface Audio {
	Music newMusic(String fileName);

	Sound newSound(String fileName);
}
