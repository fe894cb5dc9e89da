package unnamed;

/** Stands in for androidx.lifecycle LifecycleEventObserver. */
public interface LifecycleEventListener {
    void o(LifecycleEventSource source, LifecycleEvent event);
}
