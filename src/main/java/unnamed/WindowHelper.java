package unnamed;

import android.app.Activity;
import android.os.Build;

public final class WindowHelper {
    private WindowHelper() {
    }

    /** Hides the app's snapshot in the recents screen when false (private screen); API 33 and up. */
    public static void setRecentsScreenshotEnabled(Activity activity, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.setRecentsScreenshotEnabled(enabled);
        }
    }
}
