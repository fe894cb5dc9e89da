package unnamed;

/** Stands in for the item source behind an ItemProvider: items gives the item at an index. */
public final class ItemSource {
    public interface Items {
        Object itemAt(int index);
    }

    public final Items items;

    public ItemSource(Items items) {
        this.items = items;
    }
}
