package unnamed;

/** Stands in for Compose's requirePrecondition failure. */
public final class PreconditionFailure {
    private PreconditionFailure() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
