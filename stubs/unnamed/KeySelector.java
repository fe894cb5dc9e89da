package unnamed;

// Stands in for a collection-library key function: the key an element is grouped and compared by.
public interface KeySelector {
    Object keyOf(Object element);
}
