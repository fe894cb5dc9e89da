package unnamed;

// Stands in for Compose's text HandleState: which selection handles a field shows.
public enum HandleState {
    None,
    Selection,
    Cursor
}
