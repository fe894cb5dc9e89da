package unnamed;

/** Stands in for Compose's InteractionSource: here what collectIsFocusedAsState reads, whether its component holds focus, as a state. */
public interface InteractionSource {
    lu2 focused();
}
