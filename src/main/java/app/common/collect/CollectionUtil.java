/*
 * Creates empty ArrayList and LinkedList instances, or new lists filled from an iterator or an
 * iterable.
 */
package app.common.collect;

import app.common.base.Checks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public final class CollectionUtil {
    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    public static <E> LinkedList<E> newLinkedList() {
        return new LinkedList<>();
    }

    public static <E> ArrayList<E> toArrayList(Iterator<? extends E> it) {
        ArrayList<E> list = newArrayList();
        IteratorUtil.addAll(list, it);
        return list;
    }

    public static <E> ArrayList<E> copyToArrayList(Iterable<? extends E> iterable) {
        Checks.checkNotNull(iterable);
        // A Collection is copied in one step by the ArrayList copy constructor; any other Iterable
        // is drained through its iterator. A null iterable fails in Checks first.
        return iterable instanceof Collection ? new ArrayList<>(CollectionSupport.asCollection(iterable)) : toArrayList(iterable.iterator());
    }

    public static <E> LinkedList<E> toLinkedList(Iterable<? extends E> iterable) {
        LinkedList<E> list = newLinkedList();
        IterableUtil.addAll(list, iterable);
        return list;
    }
}
