package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Stands in for the app's activity base: androidx.activity.ComponentActivity (lifecycle, view
 * model store, saved state) plus appContainer, the lifecycle the decompiled code reads; the camera binds to it.
 */
public abstract class BaseActivity extends ComponentActivity implements LifecycleSource, LifecycleHost {
    public final AppContainer appContainer = new AppContainer(this);

    public BaseActivity() {
        getLifecycle().addObserver(appContainer);
    }
}
