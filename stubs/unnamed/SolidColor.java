package unnamed;

import android.graphics.Paint;

/** Stands in for Compose's SolidColor brush. */
public final class SolidColor extends Brush {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }

    @Override
    public void applyTo(Paint paint, float width, float height) {
        // With no alpha argument the colour is set unscaled; Compose's SolidColor.applyTo
        // multiplies it by the alpha it is given.
        paint.setShader(null);
        paint.setColor(Color.toArgb(value));
    }

    public boolean equals(Object other) {
        return other instanceof SolidColor && ((SolidColor) other).value == value;
    }

    public int hashCode() {
        return Long.hashCode(value);
    }
}
