package unnamed;

// Stand-in for the LayoutCoordinates of a text field: maps a packed local offset to the root.
public interface TextEditState {
    long localToRoot(long offset);
}
