package unnamed;

/**
 * Stands in for Compose's LazyListBeyondBoundsState: the list state that a beyond-bounds layout
 * asks for more items (see CoroutineRunner.searchBeyondBounds).
 */
public final class SuspendHolder {
    public final ComposeHolder state;

    public SuspendHolder(ComposeHolder state) {
        this.state = state;
    }
}
