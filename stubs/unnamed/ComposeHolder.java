package unnamed;

/**
 * Stands in for Compose's LazyListState as rememberLazyListBeyondBoundsState takes it. This host
 * lays out every item, so the state has nothing to track.
 */
public class ComposeHolder {
}
