package unnamed;

/** Stands in for Compose's SemanticsPropertyReceiver: a semantics block sets each property through it. */
public interface Observer {
    void onEvent(Event key, Object value);
}
