package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stands in for androidx.lifecycle LifecycleRegistry as the app's copy of the lifecycle code reads
 * it: i is the current state, a adds an observer (brought up to the current state at once), f
 * removes one, handle moves the state and brings every observer along, one event at a time.
 */
public class sf1 {
    public bf1 i = bf1.INITIALIZED;
    public final of1 owner;
    private final LinkedHashMap<mf1, MinBoundsTracker> observers = new LinkedHashMap<>();

    public sf1(of1 owner) {
        this.owner = owner;
    }

    public final synchronized void a(mf1 observer) {
        if (observers.containsKey(observer)) return;
        MinBoundsTracker tracker = new MinBoundsTracker();
        tracker.minBound = i == bf1.DESTROYED ? bf1.DESTROYED : bf1.INITIALIZED;
        tracker.delegate = observer;
        observers.put(observer, tracker);
        sync(tracker);
    }

    public final synchronized void f(mf1 observer) {
        observers.remove(observer);
    }

    public final synchronized void handle(af1 event) {
        i = event.a();
        for (MinBoundsTracker tracker : new ArrayList<>(observers.values())) {
            sync(tracker);
        }
    }

    private void sync(MinBoundsTracker tracker) {
        while (observers.get(tracker.delegate) == tracker && tracker.minBound != i) {
            af1 event = tracker.minBound.compareTo(i) < 0 ? af1.upFrom(tracker.minBound) : af1.downFrom(tracker.minBound);
            if (event == null) {
                tracker.minBound = i;
                break;
            }
            tracker.dispatch(owner, event);
        }
    }
}
