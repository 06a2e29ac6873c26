/*
 * Runnable that starts the checker's license check with the context and timestamp saved in the
 * loader.
 */
package app.license;

class DelayedRetry implements Runnable {
	final DelayedLoader loader;

	DelayedRetry(DelayedLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.checker.startCheck(loader.context, loader.timestamp);
	}
}
