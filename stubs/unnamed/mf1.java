package unnamed;

/** Stands in for androidx.lifecycle LifecycleEventObserver. */
public interface mf1 {
    void o(of source, af1 event);
}
