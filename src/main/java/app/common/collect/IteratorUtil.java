/*
 * Holds shared read-only iterator instances and a helper that drains an iterator into a
 * collection.
 */
package app.common.collect;

import app.common.base.Checks;

import java.util.Collection;
import java.util.Iterator;

public final class IteratorUtil {
    static final ReadOnlyListIterator<Object> LIST_ITERATOR = new SharedListIterator();
    private static final Iterator<Object> ITERATOR = new SharedIterator();

    /**
     * Returns true if any add reported a change; an empty iterator, or only duplicates added to a
     * Set, gives false.
     */
    public static <T> boolean addAll(Collection<T> collection, Iterator<? extends T> it) {
        Checks.checkNotNull(collection);
        Checks.checkNotNull(it);
        boolean changed = false;
        while (it.hasNext()) {
            changed |= collection.add(it.next());
        }
        return changed;
    }
}
