package unnamed;

/** Stands in for Compose's TextSelectionColors as the text fields take it: the handle colour and the selection background. */
public final class FieldSelectionColors {
    public final long a;
    public final long b;

    public FieldSelectionColors(long a, long b) {
        this.a = a;
        this.b = b;
    }

    public boolean equals(Object other) {
        return other instanceof FieldSelectionColors && ((FieldSelectionColors) other).a == a && ((FieldSelectionColors) other).b == b;
    }

    public int hashCode() {
        return Long.hashCode(a) * 31 + Long.hashCode(b);
    }
}
