package unnamed;

import android.graphics.Paint;

/** Stands in for Compose's Paint: an android.graphics.Paint set through Compose's values. */
public final class PaintStyle {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** color is a Compose colour (argb << 32). */
    public void setColor(long color) {
        paint.setColor(Color.toArgb(color));
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    /** cap is Compose's StrokeCap: 0 butt, 1 round, 2 square. */
    public void setStrokeCap(int cap) {
        paint.setStrokeCap(Paint.Cap.values()[cap]);
    }
}
