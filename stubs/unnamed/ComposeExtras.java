package unnamed;

/** Stands in for Compose's Modifier.clip and related one-line helpers (composableLambda is the runtime's, under this name). */
public final class ComposeExtras {
    private ComposeExtras() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return modifier.then(new ClipElement(shape, 1f));
    }

    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }
}
