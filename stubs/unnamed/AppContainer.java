package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stands in for the activity's Lifecycle as the app's copy of the lifecycle code reads it: a
 * registry that follows the activity's androidx lifecycle, and the holder of its coroutine scope.
 */
public final class AppContainer extends LifecycleCopy implements LifecycleEventObserver {
    public final Holder holder = new Holder();

    public AppContainer(LifecycleSource owner) {
        super(owner);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_ANY) {
            handle(LifecycleEvent.valueOf(event.name()));
        }
    }
}
