package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Stands in for androidx.activity EdgeToEdge's impl before API 35: content drawn behind the
 * system bars, bars coloured with their scrims, bar icons dark on light bars.
 */
public class BarStyleController implements EdgeToEdgeMarker {

    public void setUp(InsetsConfig statusBarStyle, InsetsConfig navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
        WindowInsetsControllerCompat insets = new WindowInsetsControllerCompat(window, view);
        insets.setAppearanceLightStatusBars(!statusBarIsDark);
        insets.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }

    /** Lets the content reach into the display cutout. */
    public void configureWindow(Window window) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        } else if (Build.VERSION.SDK_INT >= 28) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
