package unnamed;

/** Stands in for the event type StateHandler.onEvent receives (no members are called). */
public interface HandlerEvent {
}
