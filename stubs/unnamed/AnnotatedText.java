package unnamed;

/** Stands in for Compose's AnnotatedString: U is its text. */
public final class AnnotatedText {
    public final String U;

    public AnnotatedText(String U) {
        this.U = U;
    }

    public boolean equals(Object other) {
        return other instanceof AnnotatedText && ((AnnotatedText) other).U.equals(U);
    }

    public int hashCode() {
        return U.hashCode();
    }

    public String toString() {
        return U;
    }
}
