/*
 * Stand-in for the game engine's helper, which is not rebuilt here: it keeps the two volumes.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
	private static float backgroundMusicVolume;
	private static float effectsVolume;

	/**
	 * Only stored here; Cocos2d-x passes it on to its music player.
	 */
	public static void setBackgroundMusicVolume(float volume) {
		backgroundMusicVolume = volume;
	}

	public static float getBackgroundMusicVolume() {
		return backgroundMusicVolume;
	}

	public static void setEffectsVolume(float volume) {
		effectsVolume = volume;
	}

	public static float getEffectsVolume() {
		return effectsVolume;
	}
}
