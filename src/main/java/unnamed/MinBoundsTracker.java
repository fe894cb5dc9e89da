package unnamed;

public final class MinBoundsTracker {

    public bf1 minBound;
    public mf1 delegate;

    /**
     * While delegate.o runs, minBound holds the smaller of the old bound and this placement's.
     * Afterwards it holds this placement's value.
     */
    public final void dispatch(of1 action, af1 placement) {
        bf1 next = placement.a();
        minBound = next.compareTo(minBound) < 0 ? next : minBound;
        delegate.o(action, placement);
        minBound = next;
    }
}
