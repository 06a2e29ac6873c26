package app.common.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The shared empty iterator: it has no elements, and remove always fails its check.
 */
final class SharedIterator implements Iterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        CollectChecks.checkRemove(false);
    }
}
