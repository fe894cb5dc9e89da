package unnamed;

/**
 * Stands in for the availability interface two unrelated classes implement: a connection says
 * whether it is ready, a list item whether it is still in its list. Each implements its own check.
 */
public interface Availability {
    default boolean isReady() {
        return false;
    }

    default boolean isInList() {
        return false;
    }
}
