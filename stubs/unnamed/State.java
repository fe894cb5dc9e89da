package unnamed;

/** Stands in for Compose's State: a value read by composable code, which is observed while composing. */
public interface State extends lu2, st1, StateValue, ObservableState {
    @Override
    Object getValue();
}
