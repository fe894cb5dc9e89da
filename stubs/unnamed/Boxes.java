package unnamed;

/** Stands in for Compose's Box measure policies (maybeCachedBoxMeasurePolicy). */
public final class Boxes {
    private Boxes() {
    }

    /** A Box with no content: a layout node sized and drawn by its modifier. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, measurePolicy(LayoutConstants.TOP_START, false));
        Updater.set(LayoutConstants.SET_MODIFIER, composer, modifier);
        composer.end(true);
    }

    public static BoxMeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
