/*
 * Holds a shared ", " joiner that writes "null" for null parts, plus an unchecked Iterable to
 * Collection cast.
 */
package app.common.collect;

import app.common.base.TextJoiner;

import java.util.Collection;

public final class CollectionSupport {
    static final TextJoiner COMMA_JOINER = TextJoiner.withSeparator(", ").withNullText("null");

    static <T> Collection<T> asCollection(Iterable<T> iterable) {
        return (Collection) iterable;
    }
}
