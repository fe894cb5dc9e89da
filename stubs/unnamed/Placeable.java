package unnamed;

/**
 * Stands in for Compose's Placeable: a measured box that its parent places. measuredSize is the
 * width (the cross size a column aligns).
 */
public abstract class Placeable {
    public int width;
    public int height;
    public int measuredSize;

    protected void sized(int width, int height) {
        this.width = width;
        this.height = height;
        this.measuredSize = width;
    }

    public Object getParentData() {
        return null;
    }

    /** Puts the box at x, y in its parent's space and places what is inside it. */
    public abstract void placeAt(int x, int y);
}
