package unnamed;

// Stand-in for EditingBuffer: the text being edited, selection primary..secondary and the composition.
public final class SourceBuffer {
    public final GapText content;
    public int primary;
    public int secondary;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public SourceBuffer(String text, long selection) {
        this.content = new GapText(text);
        // Unlike Compose's EditingBuffer, this does not reject a selection that falls outside the
        // text.
        this.primary = TextRangeUtils.start(selection);
        this.secondary = TextRangeUtils.end(selection);
    }

    public TextRange composition() {
        return compositionStart < 0 ? null : new TextRange(TextRangeUtils.pack(compositionStart, compositionEnd));
    }
}
