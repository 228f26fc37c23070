/*
 * Reports whether the device has a connected active network; a missing connectivity service and
 * having no active network both count as offline.
 */
package com.lorlarix.ddxy.uc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class APNUtil {
	/**
	 * True when there is an active network and it is connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager == null ? null : connManager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
