package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for camera-pipe-integration's completion handlers; ON_SETUP_COMPLETE logs a surface setup that failed. */
public final class CompletionCallbacks {
    public static final Function1<Throwable, Unit> ON_SETUP_COMPLETE = cause -> {
        if (cause != null) {
            Log.e("CXCP", "Surface setup failed", cause);
        }
        return Unit.INSTANCE;
    };

    private CompletionCallbacks() {
    }
}
