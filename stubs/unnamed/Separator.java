package unnamed;

/** Stands in for Compose material's FabPlacement: where the floating button sits (left edge, width, height). */
public final class Separator {
    public final boolean isDocked;
    public final int left;
    public final int width;
    public final int height;

    public Separator(boolean isDocked, int left, int width, int height) {
        this.isDocked = isDocked;
        this.left = left;
        this.width = width;
        this.height = height;
    }
}
