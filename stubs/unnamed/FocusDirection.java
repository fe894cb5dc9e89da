package unnamed;

/** Stands in for Compose's FocusDirection: its value (1 next, 2 previous, 3 left, 4 right, 5 up, 6 down). */
public final class FocusDirection {
    public final int value;

    public FocusDirection(int value) {
        this.value = value;
    }
}
