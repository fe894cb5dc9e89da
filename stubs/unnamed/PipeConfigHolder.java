package unnamed;

/** Stands in for camera-pipe's config holder as the code reads it: its thread config (CameraThreadConfig). */
public final class PipeConfigHolder {
    public final Object threadConfig;

    public PipeConfigHolder(Object threadConfig) {
        this.threadConfig = threadConfig;
    }
}
