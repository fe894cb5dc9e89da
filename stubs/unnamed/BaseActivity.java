package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Stands in for the app's activity base: androidx.activity.ComponentActivity (lifecycle, view
 * model store, saved state) plus appContainer, the lifecycle the decompiled code reads.
 */
public abstract class BaseActivity extends ComponentActivity implements of1 {
    public final AppContainer appContainer = new AppContainer(this);

    public BaseActivity() {
        getLifecycle().addObserver(appContainer);
    }
}
