package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's factory. WeChat is another program: the link it makes keeps the
 * app id and the last request, so that a run can read what reached WeChat.
 */
public class WXAPIFactory {
	public static WXApi sLastApi;

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		// appId and checkSignature go unused here, unlike in the WeChat SDK.
		return sLastApi = new WXApi();
	}

	public static class WXApi implements IWXAPI {
		public String appId;
		public SendMessageToWX.Req lastReq;

		@Override
		public boolean registerApp(String appId) {
			this.appId = appId;
			return true;
		}

		@Override
		public boolean sendReq(SendMessageToWX.Req req) {
			lastReq = req;
			return true;
		}
	}
}
