package unnamed;

/** Stands in for Compose's InteractionSource (s71): here what collectIsFocusedAsState reads, whether its component holds focus, as a state. */
public interface s71 {
    lu2 focused();
}
