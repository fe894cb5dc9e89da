package unnamed;

/** Stands in for Compose's FocusDirection: a is its value (1 next, 2 previous, 3 left, 4 right, 5 up, 6 down). */
public final class xr0 {
    public final int a;

    public xr0(int a) {
        this.a = a;
    }
}
