package app.common.collect;

import java.util.Collection;
import java.util.Iterator;

public final class IterableUtil {
    /**
     * Adds every element of the iterable in its iteration order. A Collection is added through
     * Collection.addAll; other iterables are drained through their iterator.
     */
    public static <T> boolean addAll(Collection<T> collection, Iterable<? extends T> iterable) {
        if (iterable instanceof Collection) {
            return collection.addAll(CollectionSupport.asCollection(iterable));
        }
        Iterator<? extends T> it = iterable.iterator();
        return IteratorUtil.addAll(collection, it);
    }
}
