package unnamed;

import android.util.Log;

/** Stands in for Compose's runtime diagnostics: reports an unexpected value and goes on. */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void report(Object value, String message) {
        Log.e("Compose", message + value);
    }
}
