package unnamed;

/** Stands in for an internal mutable collection that n03.d is handed and clears. */
public interface ClearableCollection {
    void clear();
}
