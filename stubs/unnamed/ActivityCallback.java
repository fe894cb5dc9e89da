package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the producers of activity-ktx viewModels(): kind 0 the activity's default factory,
 * 1 its view model store, 2 its default creation extras.
 */
public final class ActivityCallback implements Function0 {
    public final ComponentActivity activity;
    public final byte kind;

    public ActivityCallback(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
