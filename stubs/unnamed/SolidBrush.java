package unnamed;

import android.graphics.Paint;

/** Stands in for Compose's SolidColor brush. */
public final class SolidBrush extends Brush {
    public final long a;

    public SolidBrush(long a) {
        this.a = a;
    }

    @Override
    public void applyTo(Paint paint, float width, float height) {
        paint.setShader(null);
        paint.setColor(Color.toArgb(a));
    }

    public boolean equals(Object other) {
        return other instanceof SolidBrush && ((SolidBrush) other).a == a;
    }

    public int hashCode() {
        return Long.hashCode(a);
    }
}
