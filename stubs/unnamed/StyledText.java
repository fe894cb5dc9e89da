package unnamed;

import java.util.List;

// Stand-in for AnnotatedString: plain text with its span annotations (AnnotatedRange items).
public final class StyledText implements CharSequence {
    public final String text;
    public final List spans;

    public StyledText(String text) {
        this(text, java.util.Collections.emptyList());
    }

    public StyledText(String text, List spans) {
        this.text = text;
        this.spans = spans;
    }

    public int length() {
        return text.length();
    }

    public char charAt(int index) {
        return text.charAt(index);
    }

    /**
     * AnnotatedString keeps the spans in range; this stub drops them.
     */
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    public String toString() {
        return text;
    }
}
