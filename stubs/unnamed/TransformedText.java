package unnamed;

/** Stands in for Compose's TransformedText: a is the text as shown. */
public final class TransformedText {
    public final AnnotatedText a;

    public TransformedText(AnnotatedText a) {
        this.a = a;
    }
}
