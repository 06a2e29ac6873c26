/*
 * Posted to the main looper to report failure once, clearing the callback so no later fix or
 * failure reaches it.
 */
package app.location;

class NotifyFailureTask implements Runnable {
    final LocationFinder locationFinder;

    NotifyFailureTask(LocationFinder locationFinder) {
        this.locationFinder = locationFinder;
    }

    public void run() {
        if (locationFinder.callback != null) {
            locationFinder.callback.onFailure();
            locationFinder.callback = null;
        }
    }
}
