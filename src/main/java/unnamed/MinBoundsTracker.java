/*
 * Lowers minBound to the event's target state while the delegate handles the event, then sets it
 * to that target state.
 */
package unnamed;

public final class MinBoundsTracker {

    public LifecycleState minBound;
    public LifecycleEventListener delegate;

    public final void dispatch(LifecycleSource action, LifecycleEvent placement) {
        LifecycleState next = placement.getTargetState();
        minBound = next.compareTo(minBound) < 0 ? next : minBound;
        delegate.o(action, placement);
        minBound = next;
    }
}
