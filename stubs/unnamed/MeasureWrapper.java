package unnamed;

import android.graphics.PathMeasure;

/** Stands in for Compose's AndroidPathMeasure: the platform PathMeasure it works through. */
public final class MeasureWrapper {
    public final PathMeasure measure;

    public MeasureWrapper(PathMeasure measure) {
        this.measure = measure;
    }
}
