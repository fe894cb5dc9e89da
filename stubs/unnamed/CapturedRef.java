package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.ObjectRef: a captured variable (T). */
public final class CapturedRef {
    public Object T;
}
