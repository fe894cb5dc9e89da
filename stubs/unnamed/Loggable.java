package unnamed;

import android.util.Log;

/** Stands in for camera-pipe's Log level check. */
public final class Loggable {
    private Loggable() {
    }

    public static boolean isEnabled(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
