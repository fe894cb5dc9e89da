package unnamed;

// Stand-in for TextFieldValue: the text, the packed selection and the composition range (or null).
public final class EditorValue {
    public final StyledText text;
    public final long selection;
    public final TextRange composition;

    public EditorValue(StyledText text, long selection, TextRange composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }

    public EditorValue(String text) {
        this(new StyledText(text), TextRangeUtils.pack(text.length(), text.length()), null);
    }
}
