package unnamed;

/** Stands in for the target a queued event is bound to: dispatch delivers to it. */
public interface EventTarget {
    void dispatch();
}
