package unnamed;

/** Stands in for androidx.lifecycle LifecycleEventObserver. */
public interface LifecycleEventListener {
    void o(of source, LifecycleEvent event);
}
