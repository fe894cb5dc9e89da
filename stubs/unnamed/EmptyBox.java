package unnamed;

/** Stands in for Compose's Box with no content (a): a layout node sized and drawn by its modifier. */
public final class EmptyBox {
    private EmptyBox() {
    }

    public static void a(ThenModifier modifier, ComposerBase composer, int changed) {
        Boxes.box(modifier, (Composer) composer, changed);
    }
}
