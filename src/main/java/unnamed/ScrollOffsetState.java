/*
 * Tracks a leading offset, its upper bound and a size, with a saver. update sets the bound to end
 * minus start, moves the offset only when the rectangle's left or top changed since the last move,
 * then clamps the offset to between 0 and the bound and stores start.
 */
package unnamed;

/** Scroll state that keeps a given rectangle inside the visible area. */
public final class ScrollOffsetState {

    /**
     * Built from a kind-2 ContentBuilder, so saved lists are checked item by item and an empty
     * list saves as null.
     */
    public static final BigTextData SAVER;

    public final FloatState leadingOffset;
    public final FloatState trailingOffset;
    public final Counter sizeTracker;
    public FocusCandidateBox lastContentSize;
    public final FlagState scrollHelper;
    public long lastTimestamp;

    static {
        OffsetSaver saver = new OffsetSaver((byte) 12);
        OffsetRestorer restorer = new OffsetRestorer((byte) 2);
        ContentBuilder save = new ContentBuilder(saver, (byte) 2);
        ModifierUtils.checkArity(1, restorer);
        SAVER = new BigTextData(save, restorer, (byte) 13);
    }

    public ScrollOffsetState(Orientation orientation, float leadingOffset) {
      this.leadingOffset = new FloatState(leadingOffset);
      this.trailingOffset = new FloatState(0f);
      this.sizeTracker = new Counter(0);
      this.lastContentSize = FocusCandidateBox.EMPTY;
      this.lastTimestamp = TextRange.ZERO;
      this.scrollHelper = new FlagState(orientation, StructuralPolicy.INSTANCE);
    }

    public final void update(Orientation orientation, FocusCandidateBox rect, int start, int end) {
      float trailingOffsetPx = end - start;
      trailingOffset.setValue(trailingOffsetPx);

      float contentStartPx = rect.left;
      float top = rect.top;
      FocusCandidateBox last = lastContentSize;

      // Only scroll when the rectangle moved since the last update.
      if (contentStartPx != last.left
              || top != last.top) {
        boolean vertical = orientation == Orientation.Vertical;
        if (vertical) {
          contentStartPx = top;
        }

        float contentEndPx =
                vertical ? rect.bottom : rect.right;

        float oldLeadingOffset = leadingOffset.getValue();
        float viewport = start;
        float visibleEnd = oldLeadingOffset + viewport;
        float offsetDelta;

        // With start 100 and offset 50 the visible range is 50 to 150; content ending at 180 gives
        // a delta of 30, bringing its end to the visible end. Content longer than start that
        // begins before the offset also aligns its end.
        if (contentEndPx > visibleEnd
                || contentStartPx < oldLeadingOffset && contentEndPx - contentStartPx > viewport) {
          offsetDelta = contentEndPx - visibleEnd;
        } else if (contentStartPx < oldLeadingOffset && contentEndPx - contentStartPx <= viewport) {
          offsetDelta = contentStartPx - oldLeadingOffset;
        } else {
          offsetDelta = 0f;
        }
        leadingOffset.setValue(leadingOffset.getValue() + offsetDelta);
        lastContentSize = rect;
      }
      // The clamp runs on every call, so a smaller bound pulls the offset back even when the
      // rectangle has not moved.
      leadingOffset.setValue(
              MathUtils.clamp(
                      leadingOffset.getValue(), 0f, trailingOffsetPx));

      sizeTracker.setValue(start);
    }
}
