package unnamed;

import java.text.BreakIterator;

// Stand-in for the grapheme segmenter used by backspace: boundaries from a character BreakIterator.
public final class TextSegmenter {
    private final BreakIterator iterator = BreakIterator.getCharacterInstance();

    /** Last grapheme boundary at or before offset, or -1 if there is none. */
    public int preceding(String text, int offset) {
        iterator.setText(text);
        int boundary = iterator.preceding(Math.min(offset + 1, text.length()));
        return boundary == BreakIterator.DONE ? -1 : boundary;
    }

    /** First grapheme boundary after offset, or -1 if there is none. */
    public int following(String text, int offset) {
        iterator.setText(text);
        int boundary = iterator.following(offset);
        return boundary == BreakIterator.DONE ? -1 : boundary;
    }
}
