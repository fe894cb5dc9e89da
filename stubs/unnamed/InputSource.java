package unnamed;

/** Stands in for Compose's MutatePriority: how a scroll ranks against one already running. */
public enum InputSource {
    DEFAULT,
    USER_INPUT,
    PREVENT_USER_INPUT
}
