package unnamed;

import android.graphics.Canvas;

/** Stands in for Compose's BorderModifierNodeElement: a stroke width dp wide inside the shape (see BorderElement). */
public final class BorderNodeElement implements ThenModifier, Modifier.Draw {
    public final BorderElement border;

    public BorderNodeElement(float width, SolidColor brush, br2 shape) {
        this.border = new BorderElement(width, brush, shape);
    }

    @Override
    public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
        border.draw(canvas, width, height, density, content);
    }

    public boolean equals(Object other) {
        return other instanceof BorderNodeElement && ((BorderNodeElement) other).border.equals(border);
    }

    public int hashCode() {
        return border.hashCode();
    }
}
