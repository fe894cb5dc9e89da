package unnamed;

/** Stands in for Compose's State as some files name it (StateValue); State is it. */
public interface StateValue {
    Object getValue();
}
