package unnamed;

/** The failed checks of require/check/error: each throws with the message. */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    /** A failed require: the argument is wrong. */
    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed check or error(): the state is wrong. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
