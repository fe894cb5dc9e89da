package unnamed;

/** Stands in for Kotlin's Intrinsics as the shrunk code calls it: b fails on a null value. */
public final class NonNullCheck {
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException("null cannot be cast to non-null type");
        }
    }
}
