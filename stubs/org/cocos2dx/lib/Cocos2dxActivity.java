/*
 * Stand-in for the game engine's activity, which is not rebuilt here. There is no GL thread: work for it
 * runs on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	/**
	 * This runs at once when called on the UI thread; Cocos2d-x queues it for the GL thread.
	 */
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
