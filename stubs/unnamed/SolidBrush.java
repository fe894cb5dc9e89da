package unnamed;

import android.graphics.Paint;

/** Stands in for Compose's SolidColor brush. */
public final class SolidBrush extends Brush {
    public final long value;

    public SolidBrush(long value) {
        this.value = value;
    }

    @Override
    public void applyTo(Paint paint, float width, float height) {
        paint.setShader(null);
        paint.setColor(Color.toArgb(value));
    }

    public boolean equals(Object other) {
        return other instanceof SolidBrush && ((SolidBrush) other).value == value;
    }

    public int hashCode() {
        return Long.hashCode(value);
    }
}
