package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/** Stands in for the body of enableEdgeToEdge: applies both bar styles for the current night mode. */
public final class EdgeToEdgeSetup implements Runnable {
    public final BarStyleController controller;
    public final InsetsConfig statusBarStyle;
    public final InsetsConfig navigationBarStyle;
    public final Activity activity;
    public final View decor;

    public EdgeToEdgeSetup(BarStyleController controller, InsetsConfig statusBarStyle, InsetsConfig navigationBarStyle,
                           Activity activity, View decor) {
        this.controller = controller;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.decor = decor;
    }

    @Override
    public final void run() {
        Resources resources = decor.getResources();
        controller.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), decor,
                statusBarStyle.isDark(resources), navigationBarStyle.isDark(resources));
    }
}
