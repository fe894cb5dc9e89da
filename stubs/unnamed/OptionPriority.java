package unnamed;

/** Stands in for CameraX's Config.OptionPriority: a always overrides, b is required, c optional. */
public enum OptionPriority {
    a, b, c
}
