package unnamed;

/** Stands in for Compose's State as ConnectionStateHolder names its derived states (StateFlow); State is it. */
public interface StateFlow extends State {
}
