package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stands in for androidx.lifecycle LifecycleRegistry as the app's copy of the lifecycle code reads
 * it: i is the current state, a adds an observer (brought up to the current state at once), f
 * removes one, handle moves the state and brings every observer along, one event at a time.
 */
public class LifecycleCopy {
    public LifecycleState i = LifecycleState.INITIALIZED;
    public final LifecycleSource owner;
    private final LinkedHashMap<LifecycleEventListener, MinBoundsTracker> observers = new LinkedHashMap<>();

    public LifecycleCopy(LifecycleSource owner) {
        this.owner = owner;
    }

    public final synchronized void a(LifecycleEventListener observer) {
        if (observers.containsKey(observer)) return;
        MinBoundsTracker tracker = new MinBoundsTracker();
        tracker.minBound = i == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        tracker.delegate = observer;
        observers.put(observer, tracker);
        sync(tracker);
    }

    public final synchronized void f(LifecycleEventListener observer) {
        observers.remove(observer);
    }

    public final synchronized void handle(LifecycleEvent event) {
        i = event.getTargetState();
        for (MinBoundsTracker tracker : new ArrayList<>(observers.values())) {
            sync(tracker);
        }
    }

    private void sync(MinBoundsTracker tracker) {
        while (observers.get(tracker.delegate) == tracker && tracker.minBound != i) {
            LifecycleEvent event = tracker.minBound.compareTo(i) < 0 ? LifecycleEvent.upFrom(tracker.minBound) : LifecycleEvent.downFrom(tracker.minBound);
            if (event == null) {
                tracker.minBound = i;
                break;
            }
            tracker.dispatch(owner, event);
        }
    }
}
