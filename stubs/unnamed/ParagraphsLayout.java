package unnamed;

/** Stands in for Compose's TextLayoutResult: its paragraphs (b); d and e a line's left and right edges. */
public final class ParagraphsLayout {
    public final MultiParagraph b;

    public ParagraphsLayout(MultiParagraph paragraphs) {
        this.b = paragraphs;
    }

    public float d(int line) {
        return b.layout.getLineLeft(line);
    }

    public float e(int line) {
        return b.layout.getLineRight(line);
    }
}
