/*
 * Drives GameActivity through Robolectric's lifecycle and judges it by the fields the stubs record
 * and by the Android shadows. The window, content view, receiver, engine state, first-run copy,
 * version-code cleanup and network answers are each checked after a launch. Each test starts from
 * the state GameTestCase resets, so files written here are gone after it.
 */
package com.lorlarix.ddxy.uc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.NetworkChangeReceiver;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import cn.jpush.android.api.JPushInterface;
import cn.uc.gamesdk.UCGameSDK;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/** Start, first-run files and version check, network type, small calls. */
public class GameActivityTest extends GameTestCase {
	/**
	 * The one test application, used here for resources and the connectivity service.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * True only while a NetworkChangeReceiver that is registered for CONNECTIVITY_ACTION is among
	 * the application's receivers; a registration for any other action does not count.
	 */
	private boolean receiverRegistered() {
		for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
			if (w.broadcastReceiver instanceof NetworkChangeReceiver && w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION))
				return true;
		return false;
	}

	@Test
	public void startRunsTheEngineWhileInFrontAndStopsOnDestroy() {
		// setup() runs create, start and resume and makes the window visible, so the checks below
		// see a foreground activity.
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity activity = game.get();
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof LuaGLSurfaceView);
		assertTrue(receiverRegistered());
		// The start must register the WeChat link with GameActivity.WX_APP_ID.
		assertEquals(GameActivity.WX_APP_ID, WXAPIFactory.sLastApi.appId);
		assertTrue(JPushInterface.sStarted);
		// sRunning is only the stub engine's flag, so these checks show only whether nativeOnStart
		// and nativeOnStop were called at the right lifecycle points.
		assertTrue(Cocos2dxHelper.sRunning);

		game.pause();
		assertFalse(Cocos2dxHelper.sRunning);
		game.resume();
		assertTrue(Cocos2dxHelper.sRunning);

		// Set by hand, because no login ran in this test, so that the destroy step can be seen to
		// take the float button down.
		UCGameSDK.defaultSDK().floatButtonCreated = true;
		game.pause().stop().destroy();
		// Runs anything the teardown left queued on the main looper before the checks below.
		idle();
		assertFalse(receiverRegistered());
		assertFalse(UCGameSDK.defaultSDK().floatButtonCreated);
		// ShadowProcess records the kill instead of ending the JVM, so the test can still assert
		// it.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void firstStartCopiesTheInitFileAndStoresTheVersion() throws Exception {
		// Set before launch so that the start sees mounted storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		GameActivity activity = launch();
		// 0 is ConnectivityManager.TYPE_MOBILE, the type of Robolectric's default active network,
		// so the start has passed the network type on to the receiver.
		assertEquals(0, NetworkChangeReceiver.sType);
		byte[] init;
		try (InputStream in = app.getResources().openRawResource(R.raw.init)) {
			init = in.readAllBytes();
		}
		// The copy at init_platform_path must match the raw resource byte for byte.
		assertArrayEquals(init, Files.readAllBytes(new File(app.getString(R.string.init_platform_path)).toPath()));
		assertEquals("com.lorlarix.ddxy.uc", Cocos2dxHelper.sPackageName);
		// The ROM data path is the package's internal data folder, with a trailing slash.
		assertEquals("/data/data/com.lorlarix.ddxy.uc/", Cocos2dxHelper.sRomDataPath);
		SharedPreferences prefs = activity.getSharedPreferences(app.getString(R.string.config_shared_pref), Context.MODE_PRIVATE);
		// The stored version code is 1, checked against a default of 0 for a missing key.
		assertEquals(1, prefs.getInt(app.getString(R.string.version_code), 0));
		// After the first start zipAllAssetFile gives 1; after a second start, which finds the
		// version code already stored, it gives 0.
		assertEquals(1, GameActivity.zipAllAssetFile());

		launch();
		assertEquals(0, GameActivity.zipAllAssetFile());
	}

	@Test
	public void anInitFileThatIsThereStays() throws Exception {
		File init = new File(app.getString(R.string.init_platform_path));
		init.getParentFile().mkdirs();
		Files.write(init.toPath(), "mine".getBytes());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A file already at the init path keeps its content, because the start copies the raw
		// resource only where no file exists.
		launch();
		assertEquals("mine", new String(Files.readAllBytes(init.toPath())));
	}

	/** The data folder is the external one when mounted, else the internal one. */
	private void checkVersionChangeDeletes(File dataDir) throws Exception {
		// Worked through: on start 1 no version code is stored, so both files are deleted; on
		// start 2 version 1 is stored, so both stay.
		File cached = new File(dataDir, "scripts/main.lua");
		File versionDat = new File(APP_DIR, "version.dat");
		for (int start = 1; start <= 2; start++) {
			// Folders and files are made again each round because round one deletes them.
			APP_DIR.mkdirs();
			cached.getParentFile().mkdirs();
			new FileOutputStream(cached).close();
			new FileOutputStream(versionDat).close();
			launch();
			// Only the first start is of a new version code.
			assertEquals(start == 2, cached.exists());
			assertEquals(start == 2, versionDat.exists());
		}
	}

	@Test
	public void aNewVersionDeletesTheExternalCacheWhenMounted() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// When mounted, the data folder is the external storage root plus Android/data/ and the
		// package name.
		checkVersionChangeDeletes(new File(Environment.getExternalStorageDirectory(), "Android/data/com.lorlarix.ddxy.uc"));
	}

	@Test
	public void aNewVersionDeletesTheInternalDataWhenNotMounted() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With storage removed the data folder is APP_DIR itself, so cached and versionDat sit
		// under the same folder.
		checkVersionChangeDeletes(APP_DIR);
	}

	@Test
	public void getNetworkAnswersTheActiveTypeOrMinusOne() {
		launch();
		// Robolectric's default active network is mobile.
		assertEquals(ConnectivityManager.TYPE_MOBILE, GameActivity.get_network());
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network get_network answers -1.
		assertEquals(-1, GameActivity.get_network());
		// create() alone is enough for a new activity to pass the no-network type and subtype, -1
		// each, to the receiver.
		Robolectric.buildActivity(GameActivity.class).create();
		assertEquals(-1, NetworkChangeReceiver.sType);
		assertEquals(-1, NetworkChangeReceiver.sSubType);
	}

	@Test
	public void smallCalls() throws Exception {
		launch();
		// These calls are checked only by their return value or by their log lines under the
		// com.lorlarix.ddxy tag.
		assertTrue(GameActivity.saveDataToRom());
		GameActivity.loginResult(0);
		GameActivity.showPaymentUI(6, 1, "role", "user", "order", "info", "");
		assertTrue(ShadowLog.getLogsForTag("com.lorlarix.ddxy").stream().anyMatch(l -> l.msg.equals("loginResult!")));
		assertTrue(ShadowLog.getLogsForTag("com.lorlarix.ddxy").stream().anyMatch(l -> l.msg.equals("showPaymentUI 2!")));
		File tree = new File(APP_DIR, "tree/a/b");
		tree.mkdirs();
		new FileOutputStream(new File(tree, "c")).close();
		// deleteFile must remove a nested tree of folders and a file, not only an empty folder.
		GameActivity.deleteFile(new File(APP_DIR, "tree"));
		assertFalse(new File(APP_DIR, "tree").exists());
	}
}
