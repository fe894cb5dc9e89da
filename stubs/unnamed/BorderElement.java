package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Stands in for Compose's BorderModifierNodeElement (Modifier.border): a stroke width dp wide, inside the shape. */
public final class BorderElement implements Modifier, Modifier.Draw {
    public final float width;
    public final Brush brush;
    public final Shape shape;

    public BorderElement(float width, Brush brush, Shape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public void draw(Canvas canvas, int w, int h, Density density, Runnable content) {
        content.run();
        float stroke = Math.max(1f, width * density.density);
        // Unlike Compose, which rounds the stroke up and caps it at half the smaller side, this
        // stub skips the border once the stroke reaches either side.
        if (w <= stroke || h <= stroke) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brush.applyTo(paint, w, h);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.save();
        canvas.translate(stroke / 2, stroke / 2);
        canvas.drawPath(shape.outline(w - stroke, h - stroke, density.density), paint);
        canvas.restore();
    }

    public boolean equals(Object other) {
        return other instanceof BorderElement && ((BorderElement) other).width == width
                && ((BorderElement) other).brush.equals(brush) && ((BorderElement) other).shape.equals(shape);
    }

    public int hashCode() {
        return Float.hashCode(width) * 31 + shape.hashCode();
    }
}
