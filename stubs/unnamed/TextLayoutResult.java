package unnamed;

import android.text.Layout;

/**
 * Stands in for Compose's TextLayoutResult: the input a text was laid out from (layoutInput.text is
 * the text) and the android Layout it gave, which places the cursor.
 */
public final class TextLayoutResult {
    public final Input layoutInput;
    public final Layout layout;

    public TextLayoutResult(StyledText text, Layout layout) {
        this.layoutInput = new Input(text);
        this.layout = layout;
    }

    /** The cursor before offset: a zero-width rect over the height of its line. */
    public FocusRect getCursorRect(int offset) {
        int line = layout.getLineForOffset(offset);
        float x = layout.getPrimaryHorizontal(offset);
        return new FocusRect(x, layout.getLineTop(line), x, layout.getLineBottom(line));
    }

    /** Stands in for TextLayoutInput: what was laid out. */
    public static final class Input {
        public final StyledText text;

        public Input(StyledText text) {
            this.text = text;
        }
    }
}
