package unnamed;

/** Stands in for the Kotlin compiler's throw helpers as the files call them (qa1.c: error(message)). */
public final class qa1 {
    private qa1() {
    }

    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
