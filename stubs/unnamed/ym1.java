package unnamed;

/** Stands in for Compose's FocusInteractionKt as AvatarStore calls it (ym1.x: collectIsFocusedAsState). */
public final class ym1 {
    private ym1() {
    }

    /** A state that is true while the source's component holds focus. */
    public static lu2 x(s71 source, nw0 composer, int changed) {
        return source.focused();
    }
}
