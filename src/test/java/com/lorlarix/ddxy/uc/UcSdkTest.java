/*
 * Tests GameActivity's UC SDK calls against the SDK stub and a GameServer that is started fresh
 * for each test on the port of loginUrl. A login counts as complete when the server holds the
 * token and MyAsyncTask has logged, which loginSid waits for. The other tests look at the stub's
 * public fields, the shadow dialogs and ShadowProcess.
 */
package com.lorlarix.ddxy.uc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Process;

import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;
import gameserver.GameServer;

/** UC login, payment and exit. */
public class UcSdkTest extends GameTestCase {
	/**
	 * Stopped after each test so the next test can bind the same port.
	 */
	private GameServer server;

	@Before
	public void startGameServer() throws Exception {
		server = new GameServer(new URL(Constant.loginUrl).getPort());
	}

	@After
	public void stopGameServer() {
		server.stop();
	}

	private static UCGameSDK uc() {
		return UCGameSDK.defaultSDK();
	}

	private static boolean logged(String tag) {
		return !ShadowLog.getLogsForTag(tag).isEmpty();
	}

	private String loginSid(String token) throws Exception {
		GameActivity.openLogin(token);
		// waitFor throws after about five seconds if the post has not arrived and been logged.
		waitFor(() -> server.sids.containsKey(token) && logged("MyAsyncTask"));
		return server.sids.get(token);
	}

	@Test
	public void openLoginSendsTokenAndSidToTheGameServerAndShowsTheFloatButton() throws Exception {
		launch();
		String sid = loginSid("token-1");
		assertNotNull(sid);
		// Equal sids show that the post carried the SDK's current sid.
		assertEquals(uc().getSid(), sid);
		assertTrue(uc().floatButtonCreated);
		assertTrue(uc().floatButtonShown);
	}

	@Test
	public void offlineShowsTheNetworkDialogAndDoesNotInit() throws Exception {
		launch();
		// With no active network, openLogin must stop before initSDK and show only the alert.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		GameActivity.openLogin("token-2");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("网络未连接,请设置网络", shadowOf(dialog).getMessage());
		assertFalse(uc().isInited());
		// No progress dialog may be left showing.
		assertTrue(ShadowDialog.getShownDialogs().stream()
				.noneMatch(shown -> shown instanceof ProgressDialog && shown.isShowing()));
	}

	@Test
	public void logoutNoticeZeroRemovesTheFloatButtonAndLogsInAgain() throws Exception {
		launch();
		String sid = loginSid("token-3");
		// Clearing the map lets the wait below see only the second login.
		server.sids.clear();
		// Code 0 is the logout notice. The game must then log in again, and the stub's new random
		// sid must differ from the first one.
		uc().notifyLogout(0);
		waitFor(() -> server.sids.containsKey("token-3"));
		String again = server.sids.get("token-3");
		assertNotEquals(sid, again);
		assertEquals(uc().getSid(), again);
		assertTrue(uc().floatButtonShown);
	}

	private void pay() {
		// Server 2601, role id 42, role name "role", custom info "callback" and amount 6. idle()
		// lets anything showPaymentView posted to the main looper run before the checks.
		GameActivity.showPaymentView(2601, "server", 42, "role", "callback", 6, 0);
		idle();
	}

	@Test
	public void showPaymentViewPaysWithItsValuesAndAnUnpaidAnswerLogsNoOrder() throws Exception {
		launch();
		loginSid("token-4");
		pay();
		PaymentInfo info = uc().lastPayment;
		assertEquals(2601, info.getServerId());
		assertEquals("callback", info.getCustomInfo());
		// The integer role id reaches PaymentInfo as the string "42".
		assertEquals("42", info.getRoleId());
		assertEquals("role", info.getRoleName());
		assertEquals(6f, info.getAmount(), 0f);
		// The stub's unpaid answer, -500 with no order, must leave no payment log.
		assertFalse(logged("payment"));

		uc().setPaid(true);
		pay();
		// A paid answer logs a line that ends with the amount 6.0, the pay way 1 and the name UC
		// from the stub's order.
		assertTrue(ShadowLog.getLogsForTag("payment").get(0).msg.endsWith(",6.0,1,UC"));
	}

	@Test
	public void payBeforeInitInitsAgain() {
		launch();
		// With no login, no initSDK has run, so the stub answers -10. The game then inits, and
		// lastPayment stays null because the payment is not made again.
		pay();
		assertTrue(uc().isInited());
		assertNull(uc().lastPayment);
	}

	@Test
	public void execEventOneExitsTheProcessOtherCodesDoNothing() {
		launch();
		// Event 2 does nothing; only event 1 kills the process.
		GameActivity.execEvent(2, "");
		idle();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		GameActivity.execEvent(1, "");
		idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void terminateProcessEndsTheProcess() {
		launch();
		GameActivity.terminateProcess();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
