package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Stands in for Compose's BackgroundElement (Modifier.background): a colour or brush in a shape. */
public final class BackgroundElement implements Modifier, Modifier.Draw {
    public final long color;
    public final Brush brush;
    public final Shape shape;
    public final float alpha;

    public BackgroundElement(long color, Brush brush, Shape shape, float alpha) {
        this.color = color;
        this.brush = brush;
        this.shape = shape;
        this.alpha = alpha;
    }

    @Override
    public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
        if (width > 0 && height > 0 && (brush != null || color != Color.UNSPECIFIED)) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // With both set, only the brush draws here, and alpha scales either; Compose draws the
            // colour then the brush, with alpha on the brush only.
            if (brush != null) {
                brush.applyTo(paint, width, height);
            } else {
                paint.setColor(Color.toArgb(color));
            }
            paint.setAlpha(Math.round(paint.getAlpha() * alpha));
            canvas.drawPath(shape.outline(width, height, density.density), paint);
        }
        content.run();
    }

    public boolean equals(Object other) {
        if (!(other instanceof BackgroundElement)) {
            return false;
        }
        BackgroundElement b = (BackgroundElement) other;
        return b.color == color && java.util.Objects.equals(b.brush, brush) && b.shape.equals(shape) && b.alpha == alpha;
    }

    public int hashCode() {
        return Long.hashCode(color) * 31 + shape.hashCode();
    }
}
