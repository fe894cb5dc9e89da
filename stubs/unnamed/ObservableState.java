package unnamed;

/** Stands in for Compose's State as some files name it (ObservableState); State is it. */
public interface ObservableState {
    Object getValue();
}
