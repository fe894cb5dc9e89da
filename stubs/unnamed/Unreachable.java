package unnamed;

/** Stands in for kotlinx.coroutines' error() on a state that cannot occur. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail(Object state, String message) {
        throw new IllegalStateException(message + state);
    }
}
