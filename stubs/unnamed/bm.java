package unnamed;

/** Stands in for Compose's Box with no content as AvatarStore calls it (bm.a): a layout node sized and drawn by its modifier. */
public final class bm {
    private bm() {
    }

    public static void a(dr1 modifier, nw0 composer, int changed) {
        Boxes.box(modifier, (Composer) composer, changed);
    }
}
