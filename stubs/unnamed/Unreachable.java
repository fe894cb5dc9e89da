package unnamed;

/** Stands in for kotlinx.coroutines' error() on a state that cannot occur. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail(Object state, String message) {
        throw new IllegalStateException(message + state);
    }

    /** A when over an enum that matched none of its branches. */
    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
