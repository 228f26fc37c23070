/*
 * Runs one login report off the main thread. doInBackground posts the form and returns the first
 * line of the answer, or null when an I/O error is caught. onPostExecute then logs that result on
 * the main thread.
 */
package com.lorlarix.ddxy.uc;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts the game's token and the UC sid, in that order, to Constant.loginUrl in the background,
 * and logs the game server's answer.
 */
public class MyAsyncTask extends AsyncTask<String, Void, String> {
	private static final String TAG = "MyAsyncTask";
	private final Context mContext;

	public MyAsyncTask(Context context) {
		mContext = context;
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(Constant.loginUrl).openConnection();
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			// params[0] must be the token and params[1] the sid. With fewer than two arguments
			// this throws ArrayIndexOutOfBoundsException, which the IOException catch does not
			// handle.
			out.write(("token=" + URLEncoder.encode(params[0], "UTF-8") + "&sid="
					+ URLEncoder.encode(params[1], "UTF-8")).getBytes("UTF-8"));
			out.close();
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			// Only the first line of the answer is kept; an empty body gives null here.
			String answer = in.readLine();
			in.close();
			return answer;
		} catch (IOException e) {
			Log.e(TAG, e.toString());
			return null;
		}
	}

	@Override
	protected void onPostExecute(String answer) {
		// answer is null when the post failed, so the log then ends in "null".
		Log.e(TAG, mContext.getPackageName() + " login, game server answered: " + answer);
	}
}
