/*
 * Builds a WindowMetrics from the window manager's current bounds and density, using a UI
 * context's own window manager and otherwise the application context's.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import java.util.Objects;

public final class CurrentWindowMetricsReader implements WindowMetricsHelper {

    public static final CurrentWindowMetricsReader INSTANCE = new CurrentWindowMetricsReader();

    @Override
    public WindowMetrics d(Context context, DensityCompatHelper context2) {
        WindowManager windowManager;
        if (context.isUiContext()) {
            windowManager = context.getSystemService(WindowManager.class);
        } else {
            windowManager = context.getApplicationContext().getSystemService(WindowManager.class);
        }
        // getCurrentWindowMetrics is called twice, once for the bounds and once for the density.
        return new WindowMetrics(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
    }
}
