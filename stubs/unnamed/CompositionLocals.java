package unnamed;

/** Stands in for Compose's CompositionLocalProvider and the density local of Compose UI. */
public final class CompositionLocals {
    public static final LocalKey DENSITY = new LocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalDensity not present");
    }, (byte) 0);

    private CompositionLocals() {
    }

    /** Runs content with values provided over the current locals. */
    public static void provide(ProvidedValue[] values, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        composer.startProviders(composer.getCurrentCompositionLocalMap().plus(values));
        content.invoke(composer, (changed >> 3) & 14);
        composer.endProviders();
    }
}
