/*
 * Works as a manual entry point rather than a check, run through the test runner so that
 * Robolectric supplies Android. It starts GameServer on the port of Constant.loginUrl, launches
 * the activity and calls openLogin. It then waits about five seconds at most for the server to
 * hold the token and for MyAsyncTask to log, and stops the server whatever the outcome.
 */
package com.lorlarix.ddxy.uc;

import static org.junit.Assert.assertNotNull;

import android.os.Environment;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import gameserver.GameServer;

/**
 * The start, not a test: Robolectric, as the Android host, launches GameActivity (create, start,
 * resume) on a device whose external storage is mounted, with the log on the console; then the
 * game's first call, openLogin with the token given as -Dtoken, runs until the game server stand-in
 * has answered that login. Run: mvn test -Dtest=Start -Dtoken=TOKEN
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		String token = System.getProperty("token");
		// Without -Dtoken the run fails here, before any server starts.
		assertNotNull("give the token: -Dtoken=TOKEN", token);
		ShadowLog.stream = System.out;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The port is taken from loginUrl so that the activity's login post and this server meet
		// on one port.
		GameServer server = new GameServer(new URL(Constant.loginUrl).getPort());
		try {
			GameTestCase.launch();
			GameActivity.openLogin(token);
			GameTestCase.waitFor(() -> server.sids.containsKey(token)
					&& !ShadowLog.getLogsForTag("MyAsyncTask").isEmpty());
		} finally {
			server.stop();
		}
	}
}
