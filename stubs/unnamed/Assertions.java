package unnamed;

/**
 * Stands in for Compose UI's internal checkPrecondition failure (throwIllegalStateException):
 * fails with the given message.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
