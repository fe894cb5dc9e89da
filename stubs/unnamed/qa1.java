package unnamed;

/** Stands in for the Kotlin compiler's throw helpers as the files call them (qa1.b: a `when` that matched no branch; qa1.c: error(message)). */
public final class qa1 {
    private qa1() {
    }

    public static void b() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
