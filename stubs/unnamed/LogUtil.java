package unnamed;

// Stand-in for the settings/list row composables merged under this name (Card, infoRow, g, statusRow,
// statusLine are one row: a leading icon, a title over a subtitle, and optional trailing content).
public final class LogUtil {
    /** Compose's Float.VectorConverter as an infinite transition's animation is built with it (a Logger by the code's naming). */
    public static final Logger DEFAULT = new Logger();

    /** A new Compose-style paint. */
    public static PaintStyle newPaint() {
        return new PaintStyle();
    }

    /** The distance of a packed hit distance (float bits in the high 32 bits). */
    public static float getDistance(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    /** Whether a packed hit distance was in the layer (bit 0). */
    public static boolean isInside(long packed) {
        return (packed & 1L) != 0;
    }

    /** Whether a packed hit distance was only in the expanded touch bounds (bit 1). */
    public static boolean isOutside(long packed) {
        return (packed & 2L) != 0;
    }

    public static void Card(int changed, int defaults, Object trailing, Composer composer, ImageVector icon, Modifier modifier,
            String title, String subtitle) {
        row(trailing, composer, icon, modifier, title, subtitle);
    }

    public static void infoRow(int changed, int defaults, Object trailing, Composer composer, ImageVector icon, Modifier modifier,
            String title, String subtitle) {
        row(trailing, composer, icon, modifier, title, subtitle);
    }

    public static void g(int changed, int defaults, Object trailing, Composer composer, ImageVector icon, Modifier modifier,
            String title, String subtitle) {
        row(trailing, composer, icon, modifier, title, subtitle);
    }

    public static void statusRow(int changed, int defaults, Object trailing, Composer composer, ImageVector icon, Modifier modifier,
            String title, String subtitle) {
        row(trailing, composer, icon, modifier, title, subtitle);
    }

    public static void statusLine(int changed, int defaults, Object trailing, Composer composer, ImageVector icon, Modifier modifier,
            String title, String subtitle) {
        row(trailing, composer, icon, modifier, title, subtitle);
    }

    private static void row(Object trailing, Composer composer, ImageVector icon, Modifier modifier, String title, String subtitle) {
        composer.startReplaceGroup(-1937463170);
        ThemeValues theme = (ThemeValues) composer.consume(Theme.LOCAL_THEME);
        MaterialComponents.startNode(composer, Rows.measurePolicy(Layouts.START, LayoutConstants.CENTER_VERTICALLY, composer, 0),
                Paddings.paddingSymmetric(Sizes.FILL_WIDTH.then(MaterialComponents.orEmpty(modifier)), 16f, 12f));
        if (icon != null) {
            IconViews.icon(icon, null, Sizes.size(EmptyModifier.INSTANCE, 24f), theme.colors.onSurfaceVariant, composer, 0, 0);
        }
        MaterialComponents.startNode(composer, Columns.measurePolicy(Layouts.TOP, LayoutConstants.START, composer, 0),
                Paddings.padding(new LayoutWeight(1f, true), 16f, 0f, 8f, 0f, 0));
        Texts.text(title, null, theme.colors.onSurface, 0L, null, 0L, null, 0L, 0, true, 0, 0, theme.typography.bodyLarge, composer, 0, 0, 0);
        if (subtitle != null) {
            Texts.text(subtitle, null, theme.colors.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, true, 0, 0, theme.typography.bodyMedium,
                    composer, 0, 0, 0);
        }
        MaterialComponents.endNode(composer);
        MaterialComponents.content(trailing, composer);
        MaterialComponents.endNode(composer);
        composer.end(false);
    }
}
