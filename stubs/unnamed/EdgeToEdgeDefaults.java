package unnamed;

import android.graphics.Color;

/** Stands in for androidx.activity EdgeToEdge's defaults: the navigation bar scrims and the shared impl. */
public final class EdgeToEdgeDefaults {
    public static final int lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static BarStyleController controller;

    private EdgeToEdgeDefaults() {
    }
}
