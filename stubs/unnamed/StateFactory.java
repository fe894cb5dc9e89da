package unnamed;

/** Stands in for Compose's mutableStateOf (structural equality) as some files name it, and its Image. */
public final class StateFactory {
    private StateFactory() {
    }

    public static FlagState mutableStateOf(Object value) {
        return new FlagState(value, StructuralPolicy.INSTANCE);
    }

    public static FlagState mutableOf(Object value) {
        return new FlagState(value, StructuralPolicy.INSTANCE);
    }

    /**
     * Compose's Image(bitmap, contentDescription, modifier, contentScale): a node the bitmap paints,
     * scaled by contentScale, with the description as its semantics.
     */
    public static void image(AndroidImageBitmap image, String contentDescription, Modifier modifier, ContentScales contentScale,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-2123228673);
        Modifier m = MaterialComponents.orEmpty(modifier);
        if (contentDescription != null) {
            m = m.then(new SemanticsElement(LayoutNode.CONTENT_DESCRIPTION, contentDescription));
        }
        long size = (long) image.bitmap.getWidth() << 32 | image.bitmap.getHeight();
        m = MiscHelpers.paint(m, new ImageContentHolder(image, size), contentScale, null, 0);
        MaterialComponents.startNode(composer, Boxes.measurePolicy(LayoutConstants.TOP_START, false), m);
        MaterialComponents.endNode(composer);
        composer.end(false);
    }
}
