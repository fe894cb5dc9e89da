package unnamed;

import android.graphics.Canvas;

/** Stands in for Compose's BorderModifierNodeElement as AvatarStore builds it (rl): a stroke width dp wide inside the shape (see BorderElement). */
public final class rl implements dr1, Modifier.Draw {
    public final BorderElement border;

    public rl(float width, pt2 brush, br2 shape) {
        this.border = new BorderElement(width, brush, shape);
    }

    @Override
    public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
        border.draw(canvas, width, height, density, content);
    }

    public boolean equals(Object other) {
        return other instanceof rl && ((rl) other).border.equals(border);
    }

    public int hashCode() {
        return border.hashCode();
    }
}
