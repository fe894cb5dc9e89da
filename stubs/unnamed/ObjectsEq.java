package unnamed;

/** Stands in for Kotlin's Intrinsics as some files name it (ObjectsEq). */
public final class ObjectsEq {
    private ObjectsEq() {
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
