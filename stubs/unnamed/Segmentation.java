package unnamed;

// Stand-in for the text-editing segmentation helpers (grapheme boundaries).
public final class Segmentation {
    private static final TextSegmenter SEGMENTER = new TextSegmenter();

    public static TextSegmenter getSegmenter() {
        return SEGMENTER;
    }

    /** Next grapheme boundary after offset, or -1 at the end of the text. */
    public static int nextBoundary(int offset, String text) {
        if (offset >= text.length()) return -1;
        return SEGMENTER.following(text, offset);
    }
}
