package unnamed;

import android.graphics.Canvas;

/** Stands in for Compose's clip (a graphics layer with clip = true and a shape), and its alpha. */
public final class ClipElement implements Modifier, Modifier.Draw {
    public final Shape shape;
    public final float alpha;

    public ClipElement(Shape shape, float alpha) {
        this.shape = shape;
        this.alpha = alpha;
    }

    @Override
    public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
        int saved = alpha < 1f ? canvas.saveLayerAlpha(0f, 0f, width, height, Math.round(alpha * 255)) : canvas.save();
        // A null shape skips clipping in this stub, while Compose's clip always takes a non-null
        // shape.
        if (shape != null) {
            canvas.clipPath(shape.outline(width, height, density.density));
        }
        content.run();
        canvas.restoreToCount(saved);
    }

    public boolean equals(Object other) {
        return other instanceof ClipElement && java.util.Objects.equals(((ClipElement) other).shape, shape)
                && ((ClipElement) other).alpha == alpha;
    }

    public int hashCode() {
        return java.util.Objects.hashCode(shape) + Float.hashCode(alpha);
    }
}
