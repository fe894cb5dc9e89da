package unnamed;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/** Stands in for the edge-to-edge entry point: the activity's content is laid out behind the system bars. */
public final class EdgeToEdgeSupport {
    private EdgeToEdgeSupport() {
    }

    public static void enable(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
