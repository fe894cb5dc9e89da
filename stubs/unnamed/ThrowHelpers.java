package unnamed;

/** Stands in for the Kotlin compiler's throw helpers (b: a `when` that matched no branch; c: error(message)). */
public final class ThrowHelpers {
    private ThrowHelpers() {
    }

    public static void b() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
