package unnamed;

import android.util.Log;

/** Stands in for camera-pipe's Log helper: whether a level (android.util.Log's) is logged for a tag. */
public final class CameraLog {
    private CameraLog() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
