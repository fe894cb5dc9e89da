package unnamed;

import android.content.Context;

/** Stands in for androidx.window WindowMetricsCompatHelper: d reads the current window metrics. */
public interface WindowMetricsHelper {
    WindowMetrics d(Context context, DensityCompatHelper densityHelper);
}
