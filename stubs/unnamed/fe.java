package unnamed;

/** Stands in for Compose's AnnotatedString (fe): U is its text. */
public final class fe {
    public final String U;

    public fe(String U) {
        this.U = U;
    }

    public boolean equals(Object other) {
        return other instanceof fe && ((fe) other).U.equals(U);
    }

    public int hashCode() {
        return U.hashCode();
    }

    public String toString() {
        return U;
    }
}
