package unnamed;

/** The app's avatar composable. */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * A circle of size in color (the accent colour when highlighted) with the photo in it, or the
     * name's initials when there is none (a check mark when selected), and the badge text at its
     * bottom end.
     */
    public static void showAvatar(ImageContent image, String name, Modifier modifier, float size, boolean highlighted, String badge,
            boolean selected, long color, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1093322416);
        ColorScheme scheme = ((ThemeColors) composer.consume(ThemeLocals.COLORS)).scheme;
        Modifier circle = Backgrounds.background(ComposeExtras.clip(Sizes.size(modifier, size), Shapes.CIRCLE),
                highlighted ? scheme.accentColor : color, Closeables.DEFAULT_SHAPE);
        MaterialComponents.startNode(composer, Boxes.measurePolicy(LayoutConstants.CENTER, false), circle);
        if (selected) {
            TextRows.labelRow("\u2713", EmptyModifier.INSTANCE, composer, 0);
        } else if (image != null) {
            long srcSize = (long) image.getWidth() << 32 | image.getHeight() & 0xffffffffL;
            MaterialComponents.startNode(composer, Boxes.measurePolicy(LayoutConstants.CENTER, false),
                    MiscHelpers.paint(Sizes.size(EmptyModifier.INSTANCE, size), new ImageContentHolder(image, srcSize), ContentScales.CROP, null, 0));
            MaterialComponents.endNode(composer);
        } else {
            TextRows.labelRow(initials(name), EmptyModifier.INSTANCE, composer, 0);
        }
        if (badge != null) {
            TextRows.labelRow(badge, Layouts.align(LayoutConstants.BOTTOM_END), composer, 0);
        }
        MaterialComponents.endNode(composer);
        composer.endGroup(false);
    }

    /** The first letters of the first two words: "Ada Lovelace" gives "AL". */
    static String initials(String name) {
        StringBuilder out = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && out.length() < 2) {
                out.appendCodePoint(Character.toUpperCase(word.codePointAt(0)));
            }
        }
        return out.toString();
    }
}
