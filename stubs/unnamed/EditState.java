package unnamed;

// Stand-in for TextFieldPreparedSelection: the value being edited and its packed selection.
public final class EditState {
    public final Value value;
    public final long selection;

    public EditState(String text, long selection) {
        this.value = new Value(text);
        this.selection = selection;
    }

    /** End of the line the cursor is on (a position at or after the cursor), or null at the text end. */
    public Integer getStartOrNull() {
        int cursor = TextRangeUtils.end(selection);
        if (cursor >= value.text.length()) return null;
        int line = value.text.indexOf('\n', cursor);
        return Integer.valueOf(line < 0 ? value.text.length() : line == cursor ? line + 1 : line);
    }

    /** Start of the line the cursor is on (a position at or before the cursor), or null at the text start. */
    public Integer getEndOrNull() {
        int cursor = TextRangeUtils.end(selection);
        if (cursor <= 0) return null;
        int line = value.text.lastIndexOf('\n', cursor - 1);
        return Integer.valueOf(line + 1 == cursor ? Math.max(line, 0) : line + 1);
    }

    public static final class Value {
        public final String text;

        public Value(String text) {
            this.text = text;
        }
    }
}
