package unnamed;

import android.graphics.Paint;

/** Stands in for Compose's SolidColor brush as AvatarStore names it (pt2). */
public final class pt2 extends Brush {
    public final long a;

    public pt2(long a) {
        this.a = a;
    }

    @Override
    public void applyTo(Paint paint, float width, float height) {
        paint.setShader(null);
        paint.setColor(Color.toArgb(a));
    }

    public boolean equals(Object other) {
        return other instanceof pt2 && ((pt2) other).a == a;
    }

    public int hashCode() {
        return Long.hashCode(a);
    }
}
