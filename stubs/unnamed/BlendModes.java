package unnamed;

/** Stands in for Compose's default icon tint blend mode (BlendMode.SrcIn, number 5). */
public final class BlendModes {
    public static final int DEFAULT_BLEND_MODE = 5;

    private BlendModes() {
    }
}
