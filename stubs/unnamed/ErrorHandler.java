package unnamed;

import java.util.NoSuchElementException;

/**
 * Stands in for the Kotlin-generated throw helpers: an exhausted iterator, an unsupported value,
 * and a `when` that matched no branch.
 */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    /** An iterator was asked for more than it holds. */
    public static void reportError() {
        throw new NoSuchElementException();
    }

    public static void failWith(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void handleError() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noMatchingBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
