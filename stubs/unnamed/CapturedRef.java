package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.ObjectRef: a captured variable (element). */
public final class CapturedRef {
    public Object element;
}
