package unnamed;

/** Stands in for Compose's TextSelectionColors as AvatarStore names it (n43): the handle colour and the selection background. */
public final class n43 {
    public final long a;
    public final long b;

    public n43(long a, long b) {
        this.a = a;
        this.b = b;
    }

    public boolean equals(Object other) {
        return other instanceof n43 && ((n43) other).a == a && ((n43) other).b == b;
    }

    public int hashCode() {
        return Long.hashCode(a) * 31 + Long.hashCode(b);
    }
}
