package unnamed;

/** Stands in for androidx.lifecycle LifecycleOwner, the source passed to observers. */
public interface LifecycleEventSource {
}
