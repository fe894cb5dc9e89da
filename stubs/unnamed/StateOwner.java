package unnamed;

/** Stands in for androidx.lifecycle LifecycleOwner (getLifecycle), as the process owner names it. */
public interface StateOwner extends LifecycleSource {
    StateRegistry getObserver();
}
