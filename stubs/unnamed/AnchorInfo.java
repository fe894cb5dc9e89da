package unnamed;

// Stand-in for Selection.AnchorInfo of text selection: the offset of one end of a selection in the
// selectable it lies in, and the text direction there.
public final class AnchorInfo {
    public final boolean rtl;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(boolean rtl, int offset, long selectableId) {
        this.rtl = rtl;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    public boolean equals(Object other) {
        return other instanceof AnchorInfo && ((AnchorInfo) other).rtl == rtl && ((AnchorInfo) other).offset == offset && ((AnchorInfo) other).selectableId == selectableId;
    }

    public int hashCode() {
        return (Boolean.hashCode(rtl) * 31 + offset) * 31 + Long.hashCode(selectableId);
    }
}
