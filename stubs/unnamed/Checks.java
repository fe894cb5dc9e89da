package unnamed;

/**
 * Stands in for Compose's internal precondition helper (throwIllegalStateException): fails with
 * the given message.
 */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
