package unnamed;

import android.util.Log;

/** Stands in for CameraX's Logger: android.util.Log behind a level check. */
public class Logger {
    public static boolean isLoggable(int priority, String tag) {
        return Log.isLoggable(tag, priority);
    }

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG, tag)) Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable t) {
        if (isLoggable(Log.WARN, tag)) Log.w(tag, message, t);
    }
}
