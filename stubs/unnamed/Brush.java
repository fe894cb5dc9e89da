package unnamed;

import android.graphics.Paint;

/** Stands in for Compose's Brush: sets a paint up to fill an area of width by height pixels. */
public abstract class Brush {
    public abstract void applyTo(Paint paint, float width, float height);
}
