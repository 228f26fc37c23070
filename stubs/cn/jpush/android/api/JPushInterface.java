package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for JPush's Android client, a push service: it keeps whether it was started and pushes
 * nothing.
 */
public class JPushInterface {
	private static final String TAG = "JPush";
	private static boolean sDebugMode;
	public static boolean sStarted;

	public static void setDebugMode(boolean debugMode) {
		sDebugMode = debugMode;
	}

	public static void init(Context context) {
		sStarted = true;
		if (sDebugMode)
			Log.d(TAG, "JPush started for " + context.getPackageName());
	}
}
