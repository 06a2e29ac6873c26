/*
 * Builds immutable joiner settings: withSeparator makes a joiner holding a separator, and each
 * later step returns a new object instead of changing the receiver. withNullText gives a variant
 * that also keeps text for null parts, and withKeyValueSeparator wraps the joiner with a second
 * separator.
 */
package app.common.base;

public class TextJoiner {
    private final String separator;

    /**
     * A null separator is rejected by Checks before it is stored.
     */
    private TextJoiner(String s) {
        Checks.checkNotNull(s);
        this.separator = s;
    }

    public static TextJoiner withSeparator(String s) {
        return new TextJoiner(s);
    }

    public TextJoiner withNullText(String s) {
        Checks.checkNotNull(s);
        return new NullTextJoiner(this, this, s);
    }

    /**
     * Copies only the separator, so NullTextJoiner takes the separator of the joiner it was made
     * from.
     */
    private TextJoiner(TextJoiner other) {
        this.separator = other.separator;
    }

    public KeyValueJoiner withKeyValueSeparator(String s) {
        return new KeyValueJoiner(this, s);
    }

    public static final class KeyValueJoiner {
        private final TextJoiner joiner;
        private final String keyValueSeparator;

        private KeyValueJoiner(TextJoiner joiner, String s) {
            this.joiner = joiner;
            Checks.checkNotNull(s);
            this.keyValueSeparator = s;
        }
    }

    /**
     * A joiner that writes the given text in place of null parts. It keeps the separator of the
     * joiner it was made from.
     */
    static final class NullTextJoiner extends TextJoiner {
        private final String nullText;

        NullTextJoiner(TextJoiner outer, TextJoiner prototype, String nullText) {
            super(prototype);
            this.nullText = nullText;
        }
    }
}
