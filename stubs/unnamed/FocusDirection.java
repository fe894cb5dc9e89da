package unnamed;

/** Stands in for Compose's FocusDirection: a is its value (1 next, 2 previous, 3 left, 4 right, 5 up, 6 down). */
public final class FocusDirection {
    public final int a;

    public FocusDirection(int a) {
        this.a = a;
    }
}
