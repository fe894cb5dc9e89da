package unnamed;

// Stand-in for LocalContentColor (default: the light theme's onSurface).
public final class ColorLocals {
    public static final LocalKey LOCAL_COLOR = new LocalKey(() -> new ColorHolder(new ColorScheme(false).onSurface), (byte) 1);

    /** The content colour in effect. */
    public static long current(Composer composer) {
        return ((ColorHolder) composer.consume(LOCAL_COLOR)).color;
    }

    /** Composes content with color as its content colour. */
    public static void provide(long color, Object content, Composer composer) {
        kotlin.jvm.functions.Function2 block = (c, changed) -> {
            MaterialComponents.content(content, (Composer) c);
            return kotlin.Unit.INSTANCE;
        };
        CompositionLocals.provide(new ProvidedValue[]{LOCAL_COLOR.provides(new ColorHolder(color))}, block, composer, 0);
    }
}
