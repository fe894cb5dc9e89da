package unnamed;

/** Stands in for Compose's Modifier.clip and related one-line helpers. */
public final class ComposeExtras {
    private ComposeExtras() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return modifier.then(new ClipElement(shape, 1f));
    }
}
