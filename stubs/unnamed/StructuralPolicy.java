package unnamed;

/** Stands in for Compose's structuralEqualityPolicy(): a write of an equal value is no change. */
public final class StructuralPolicy {
    public static final StructuralPolicy INSTANCE = new StructuralPolicy();

    boolean equivalent(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
