package unnamed;

/** Stands in for Compose's Offset, boxed: x and y as float bits packed in a (x high). */
public final class sx1 {
    public final long a;

    public sx1(long packed) {
        this.a = packed;
    }
}
