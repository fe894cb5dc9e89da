package unnamed;

import android.graphics.Canvas;

/** Stands in for Compose's Painter: something with an intrinsic size (two floats packed) that draws in a box. */
public abstract class ContentHolder {
    public abstract long getIntrinsicSize();

    public abstract void draw(Canvas canvas, float width, float height);
}
