package unnamed;

/** Stands in for Compose's DrawContext: the size (two floats packed, width high) and canvas being drawn. */
public final class qe {
    public final android.graphics.Canvas canvas;
    public long size;
    public Object U;

    public qe(android.graphics.Canvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public long v() {
        return size;
    }
}
