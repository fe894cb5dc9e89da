package unnamed;

/** Stands in for Material3's MotionSchemeKeyTokens.value() as AvatarStore calls it (k51.C): the animation spec of a motion token. */
public final class k51 {
    private k51() {
    }

    public static op0 C(int token, nw0 composer) {
        return new op0(token);
    }
}
