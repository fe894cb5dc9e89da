package unnamed;

/** Stands in for Compose's TransformedText: a is the text as shown. */
public final class TransformedText {
    public final fe a;

    public TransformedText(fe a) {
        this.a = a;
    }
}
