package unnamed;

/** Stands in for an item provider whose source holds the items. */
public final class ItemProvider {
    public final Object source;

    public ItemProvider(Object source) {
        this.source = source;
    }
}
