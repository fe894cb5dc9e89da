package unnamed;

/** Stands in for Compose's TransformedText: the text as shown. */
public final class TransformedText {
    public final AnnotatedText text;

    public TransformedText(AnnotatedText text) {
        this.text = text;
    }
}
