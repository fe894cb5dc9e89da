package unnamed;

import android.content.Context;

/** Stands in for CameraX's ContextUtil: the application context of a context (the context itself when it has none). */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context getApplicationContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
