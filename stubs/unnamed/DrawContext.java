package unnamed;

/** Stands in for Compose's DrawContext: the size (two floats packed, width high), the canvas being drawn and its transform (U, a DrawTransform). */
public final class DrawContext {
    public final android.graphics.Canvas canvas;
    public long size;
    public Object U;

    public DrawContext(android.graphics.Canvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
        this.U = new DrawTransform(this);
    }

    public CanvasDrawer.DrawCanvas o() {
        return new CanvasDrawer.DrawCanvas(canvas);
    }

    public long getSize() {
        return size;
    }

    public long v() {
        return size;
    }
}
