package unnamed;

/** Stands in for a Compose text helper: a label kept to one line. */
public final class TextRows {
    private TextRows() {
    }

    /** A label on one line, every other argument left at its default. */
    public static void labelRow(String text, Modifier modifier, Composer composer, int changed) {
        Texts.text(text, modifier, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 1, 0, null, composer, changed, 0, 0x7BFFC);
    }
}
