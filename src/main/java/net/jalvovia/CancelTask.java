/*
 * Disconnects a request's current connection on an AsyncTask worker thread; does nothing if no
 * connection has been opened yet.
 */
package net.jalvovia;

import android.os.AsyncTask;

import java.net.HttpURLConnection;

/**
 * キャンセルタスク.
 */
class CancelTask extends AsyncTask<Void, Void, Void> {

	final HttpRequest<?> request;

	CancelTask(HttpRequest<?> request) {
		this.request = request;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		HttpURLConnection conn = request.connection;
		if (conn != null) {
			conn.disconnect();
		}
		return null;
	}

}
