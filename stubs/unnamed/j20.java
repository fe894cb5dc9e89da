package unnamed;

/** Stands in for camera-pipe's config holder as the code reads it: b is its thread config (mt). */
public final class j20 {
    public final Object b;

    public j20(Object threadConfig) {
        this.b = threadConfig;
    }
}
