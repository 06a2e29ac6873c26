/*
 * Fails a state check when an iterator's remove follows no call to next.
 */
package app.common.collect;

import app.common.base.Checks;

final class CollectChecks {
    static void checkRemove(boolean z) {
        Checks.checkState(z, "no calls to next() since the last call to remove()");
    }
}
