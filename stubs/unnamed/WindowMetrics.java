package unnamed;

import android.graphics.Rect;

/** Stands in for androidx.window WindowMetrics: the window's bounds and density. */
public final class WindowMetrics {
    public final Rect bounds;
    public final float density;

    public WindowMetrics(Rect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
