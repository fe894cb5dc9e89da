package unnamed;

/** Stands in for camera-pipe's config holder as the code reads it: b is its thread config (CameraThreadConfig). */
public final class PipeConfigHolder {
    public final Object b;

    public PipeConfigHolder(Object threadConfig) {
        this.b = threadConfig;
    }
}
