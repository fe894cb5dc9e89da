package unnamed;

/** Stands in for androidx.lifecycle LifecycleRegistry created by the process lifecycle owner. */
public final class StateRegistry extends LifecycleCopy {
    public StateRegistry(StateOwner owner, boolean enforceMainThread) {
        super(owner);
    }
}
