/*
 * Calls onInterrupted on the main looper and leaves the callback set, so a fix or failure can
 * still follow.
 */
package app.location;

class NotifyInterruptTask implements Runnable {
    final LocationFinder locationFinder;

    NotifyInterruptTask(LocationFinder locationFinder) {
        this.locationFinder = locationFinder;
    }

    public void run() {
        if (locationFinder.callback != null) {
            locationFinder.callback.onInterrupted();
        }
    }
}
