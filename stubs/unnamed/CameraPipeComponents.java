package unnamed;

/** Stands in for camera-pipe-integration's config for building CameraPipe: backends is the (internal backend, other backends) pair. */
public final class CameraPipeComponents {
    public final TaggedHolder backends;

    public CameraPipeComponents(TaggedHolder backends) {
        this.backends = backends;
    }
}
