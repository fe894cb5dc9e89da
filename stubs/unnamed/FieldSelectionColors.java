package unnamed;

/** Stands in for Compose's TextSelectionColors as the text fields take it: the handle colour and the selection background. */
public final class FieldSelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public FieldSelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    public boolean equals(Object other) {
        return other instanceof FieldSelectionColors && ((FieldSelectionColors) other).handleColor == handleColor && ((FieldSelectionColors) other).backgroundColor == backgroundColor;
    }

    public int hashCode() {
        return Long.hashCode(handleColor) * 31 + Long.hashCode(backgroundColor);
    }
}
