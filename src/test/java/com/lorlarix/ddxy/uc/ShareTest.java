/*
 * Checks each share by reading the request that the WeChat stub's last link received: scene,
 * title, description, media object and thumbnail. For the browser it reads the intent that
 * Robolectric records. launch() comes first so that GameActivity.mContext and the WeChat link
 * exist.
 */
package com.lorlarix.ddxy.uc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Test;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/** The browser and WeChat share. */
public class ShareTest extends GameTestCase {
	/**
	 * The request held by the link made last; it is null if no share was sent through that link.
	 */
	private static SendMessageToWX.Req sent() {
		return WXAPIFactory.sLastApi.lastReq;
	}

	private static void assertIconThumb(SendMessageToWX.Req req) {
		// The thumbnail must be the app icon: the PNG bytes the message holds must decode back to
		// a bitmap equal to a fresh decode of R.drawable.icon.
		Bitmap icon = BitmapFactory.decodeResource(GameActivity.mContext.getResources(), R.drawable.icon);
		Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
		assertTrue(icon.sameAs(thumb));
	}

	@Test
	public void wxShareTextReachesTheChat() {
		launch();
		GameActivity.wxShareText(0, "title", "text");
		SendMessageToWX.Req req = sent();
		// Scene 0 maps to the chat and scene 1 to the timeline.
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		// A share must carry a transaction id, whatever its value.
		assertNotNull(req.transaction);
		assertEquals("title", req.message.title);
		assertEquals("text", req.message.description);
		assertEquals("text", ((WXTextObject) req.message.mediaObject).text);
		assertIconThumb(req);
	}

	@Test
	public void wxShareUrlReachesTheTimeline() {
		launch();
		GameActivity.wxShareUrl(1, "title", "text", "http://example.com/page");
		SendMessageToWX.Req req = sent();
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("title", req.message.title);
		assertEquals("text", req.message.description);
		assertEquals("http://example.com/page", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertIconThumb(req);
	}

	@Test
	public void anotherSceneKeepsTheRequestDefault() {
		launch();
		GameActivity.wxShareText(7, "title", "text");
		// An unknown scene such as 7 leaves the Req default, the chat scene.
		assertEquals(new SendMessageToWX.Req().scene, sent().scene);
	}

	@Test
	public void openBrowserStartsAViewIntent() {
		GameActivity activity = launch();
		GameActivity.openBrowser("http://example.com/");
		// getNextStartedActivity takes the recorded intent off the shadow; it gives null if no
		// activity was started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://example.com/"), intent.getData());
	}
}
