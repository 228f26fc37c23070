package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's link to WeChat, another program.
 */
public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(SendMessageToWX.Req req);
}
