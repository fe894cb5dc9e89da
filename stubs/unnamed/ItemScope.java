package unnamed;

// Stand-in for LazyItemScope: gives an item the list's size (fillParentMaxSize reads it).
public final class ItemScope {
    public final LayoutInfo layoutInfo;

    public ItemScope(LayoutInfo layoutInfo) {
        this.layoutInfo = layoutInfo;
    }
}
