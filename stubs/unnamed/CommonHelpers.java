package unnamed;

/** Stands in for Kotlin's Intrinsics.areEqual as some files name it (CommonHelpers). */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
