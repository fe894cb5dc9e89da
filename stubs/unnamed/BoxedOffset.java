package unnamed;

/** Stands in for Compose's Offset, boxed: x and y as float bits packed in a (x high). */
public final class BoxedOffset {
    public final long a;

    public BoxedOffset(long packed) {
        this.a = packed;
    }
}
