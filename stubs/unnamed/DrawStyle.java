package unnamed;

import android.graphics.Paint;

/** Stands in for Compose's DrawStyle: fill (FillStyle) or stroke (StrokeStyle). */
public abstract class DrawStyle {
    public abstract void applyTo(Paint paint);
}
