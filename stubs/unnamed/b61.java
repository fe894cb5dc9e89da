package unnamed;

/** Stands in for Compose's requirePrecondition failure. */
public final class b61 {
    private b61() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
