/*
 * Base of the Robolectric tests. Before each test it puts GameActivity's static zip flag back to 1
 * by reflection and replaces the UC SDK stub's single instance. After each test it deletes the app
 * folder. launch, idle and waitFor are the helpers that the subclasses and Start use to start the
 * activity and run queued work.
 */
package com.lorlarix.ddxy.uc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.uc.gamesdk.UCGameSDK;

/**
 * Each test is a new process that Android launches GameActivity in. The code's absolute paths are
 * this machine's, so the app's data folder goes after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	static final File APP_DIR = new File("/data/data/com.lorlarix.ddxy.uc");

	@Before
	public void newProcess() throws Exception {
		Field zip = GameActivity.class.getDeclaredField("mZipAssetFile");
		zip.setAccessible(true);
		// null works as the target object because the field is static.
		zip.setInt(null, 1);
		UCGameSDK.reset();
	}

	@After
	public void removeAppDir() {
		// Runs after every test, even a failed one, so no test sees files that another test left
		// behind.
		GameActivity.deleteFile(APP_DIR);
		// The folders above it go too where the code made them: a full one stays.
		APP_DIR.getParentFile().delete();
		APP_DIR.getParentFile().getParentFile().delete();
	}

	static GameActivity launch() {
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/** Runs what is queued on the main looper. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until work handed to other threads is done. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 10 ms, about five seconds, before the final assert fails.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
}
