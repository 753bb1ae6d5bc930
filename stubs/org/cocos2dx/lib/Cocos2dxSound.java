/*
 * Stand-in for the game engine's sound player, which is not rebuilt here: it keeps what was preloaded and
 * logs (tag Cocos2dxSound) what it preloads and plays. Nothing is decoded or heard.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Cocos2dxSound {
	private final Set<String> preloaded = new HashSet<>();

	public Cocos2dxSound(Context context) {
	}

	public void preloadEffect(String path) {
		preloaded.add(path);
		Log.i("Cocos2dxSound", "preload " + path);
	}

	/**
	 * loop is ignored; Cocos2d-x loads a path that was not preloaded, then plays it.
	 */
	public void playEffect(String path, boolean loop) {
		Log.i("Cocos2dxSound", "play " + path + (preloaded.contains(path) ? "" : " (not preloaded)"));
	}
}
