/*
 * Runs on the Timer's thread when a locator's interval elapses: it stops updates, then reports the
 * timeout.
 */
package app.location;

import java.util.TimerTask;

class PollTask extends TimerTask {
    final ProviderLocator locator;

    PollTask(ProviderLocator locator) {
        this.locator = locator;
    }

    // TimerTask 方法
    public void run() {
        locator.stopUpdates();
        locator.notifyTimeout();
    }
}
