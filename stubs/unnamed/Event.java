package unnamed;

/** Stands in for Compose's SemanticsPropertyKey: a named semantics property. */
public final class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
