package unnamed;

/** Stands in for CameraX's Config.OptionPriority: a always overrides, b is required, c optional. */
public enum i93 {
    a, b, c
}
