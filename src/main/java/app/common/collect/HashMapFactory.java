/*
 * Creates empty HashMap and LinkedHashMap instances and keeps a key-value joiner built from the
 * shared comma joiner with "=" between key and value.
 */
package app.common.collect;

import app.common.base.TextJoiner;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class HashMapFactory {
    static final TextJoiner.KeyValueJoiner ENTRY_JOINER = CollectionSupport.COMMA_JOINER.withKeyValueSeparator("=");

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }

    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap() {
        return new LinkedHashMap<>();
    }
}
