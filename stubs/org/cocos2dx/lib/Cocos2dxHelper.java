package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's helper: it keeps what it is given and whether the engine
 * runs, in place of the native engine.
 */
public class Cocos2dxHelper {
	private static final String TAG = "Cocos2dxHelper";
	public static String sPackageName;
	public static String sRomDataPath;
	public static boolean sRunning;

	public static void setPackageName(String packageName) {
		sPackageName = packageName;
	}

	public static void setRomDataPath(String path) {
		sRomDataPath = path;
	}

	public static void nativeOnStart() {
		sRunning = true;
		Log.i(TAG, "engine started");
	}

	public static void nativeOnStop() {
		sRunning = false;
		Log.i(TAG, "engine stopped");
	}
}
