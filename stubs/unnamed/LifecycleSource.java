package unnamed;

/** Stands in for androidx.lifecycle LifecycleOwner, as the registry's dispatch names it. */
public interface LifecycleSource extends LifecycleEventSource {
}
