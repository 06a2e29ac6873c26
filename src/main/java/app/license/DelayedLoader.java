/*
 * Runs a license check later: the loader's background step posts a retry onto the checker's
 * handler.
 */
package app.license;

import android.content.Context;

class DelayedLoader extends android.support.v4.content.AsyncTaskLoader<String> {

	final SmartPassChecker checker;
	final Context context;
	final long timestamp;

	DelayedLoader(SmartPassChecker checker, Context outerContext, Context context, long timestamp) {
		super(outerContext);

		this.checker = checker;
		this.context = context;
		this.timestamp = timestamp;
	}

	@Override
	public String loadInBackground() {
		// Hops back to the handler's thread, so the check itself never runs on the loader's
		// worker; the loaded value is always null.
		checker.handler.post(new DelayedRetry(this));
		return null;
	}
}
