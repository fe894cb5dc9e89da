package unnamed;

/** Stands in for CameraX's target frame rate option key. */
public final class RangeOptions {
    public static final ConfigOption RANGE = new ConfigOption("camerax.core.useCase.targetFrameRate", android.util.Range.class, null);

    private RangeOptions() {
    }
}
