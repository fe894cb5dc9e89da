package unnamed;

/** Stands in for Compose's text selection Handle: the cursor or an end of a selection. */
public enum SelectionHandle {
    Cursor,
    SelectionStart,
    SelectionEnd
}
