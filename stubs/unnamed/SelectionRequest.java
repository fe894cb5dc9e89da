package unnamed;

// Stand-in for the TextFieldValue whose cursor is reported: its packed selection range.
public final class SelectionRequest {
    public final long range;

    public SelectionRequest(long range) {
        this.range = range;
    }
}
