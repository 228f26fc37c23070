package org.cocos2dx.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Cocos2d-x engine's network receiver: it keeps the type and subtype of the
 * active network (-1 with none) where the native engine would read them.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
	public static int sType = -1;
	public static int sSubType = -1;

	public static void set_type(int type) {
		sType = type;
	}

	public static void set_sub_type(int subType) {
		sSubType = subType;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		set_type(info != null ? info.getType() : -1);
		set_sub_type(info != null ? info.getSubtype() : -1);
	}
}
