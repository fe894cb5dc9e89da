package unnamed;

/** Stands in for library defaults the files read by name; DEFAULT_INPUT: a still capture with no extra image input. */
public final class EmptyHolder {
    public static final Object DEFAULT_INPUT = new Object();

    private EmptyHolder() {
    }
}
