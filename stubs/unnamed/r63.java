package unnamed;

/** Stands in for Compose's TransformedText (r63): a is the text as shown. */
public final class r63 {
    public final fe a;

    public r63(fe a) {
        this.a = a;
    }
}
