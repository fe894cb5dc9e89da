package unnamed;

/** Stands in for androidx.lifecycle Lifecycle.State, as the app's copy of the lifecycle code names it. */
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
