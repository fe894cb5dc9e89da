package unnamed;

/** Stands in for a no-argument modifier element that begins the reaction pill chain; it changes nothing. */
public final class ReactionAnchor implements Modifier {
    public boolean equals(Object other) {
        return other instanceof ReactionAnchor;
    }

    public int hashCode() {
        return 1;
    }
}
