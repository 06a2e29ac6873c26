/*
 * Base for iterators that refuse removal: remove is final and always throws
 * UnsupportedOperationException.
 */
package app.common.collect;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    protected ReadOnlyIterator() {
    }

    @Override // java.util.Iterator
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
