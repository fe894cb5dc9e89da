package unnamed;

// Stand-in for the text SegmentFinder: the grapheme and word boundaries around an offset.
public interface CursorFinder {
    int nextCursor(int offset);

    int previousCursor(int offset);

    int nextWordBoundary(int offset);

    int previousWordBoundary(int offset);
}
