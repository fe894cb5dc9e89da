package unnamed;

/** Stands in for Compose's BorderStroke (sl): a width in dp and a brush. */
public final class sl {
    public final float a;
    public final pt2 b;

    public sl(float a, pt2 b) {
        this.a = a;
        this.b = b;
    }

    public boolean equals(Object other) {
        return other instanceof sl && ((sl) other).a == a && ((sl) other).b.equals(b);
    }

    public int hashCode() {
        return Float.hashCode(a) * 31 + b.hashCode();
    }
}
