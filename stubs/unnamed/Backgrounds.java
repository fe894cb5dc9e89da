package unnamed;

/** Stands in for Compose's Modifier.background under the name the avatars call it by (see Formatting). */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return Formatting.background(modifier, color, shape);
    }
}
