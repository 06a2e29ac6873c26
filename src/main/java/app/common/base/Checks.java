package app.common.base;

/**
 * Argument and state checks used by the text and collection helpers.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Returns the reference unchanged, or throws NullPointerException if it is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Throws IllegalStateException with the message if the expression is false.
     */
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
