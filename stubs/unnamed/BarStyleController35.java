package unnamed;

import android.view.View;
import android.view.Window;

/** Stands in for androidx.activity EdgeToEdge's API 35 impl: as before, with no enforced bar contrast. */
public final class BarStyleController35 extends BarStyleController {

    @Override
    public final void setUp(InsetsConfig statusBarStyle, InsetsConfig navigationBarStyle, Window window, View view,
                            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
