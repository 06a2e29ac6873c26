package app.common.collect;

import java.util.NoSuchElementException;

/**
 * The shared empty read-only list iterator: it has no elements in either direction.
 */
final class SharedListIterator extends ReadOnlyListIterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public Object previous() {
        throw new NoSuchElementException();
    }

    @Override
    public int nextIndex() {
        return 0;
    }

    @Override
    public int previousIndex() {
        return -1;
    }
}
