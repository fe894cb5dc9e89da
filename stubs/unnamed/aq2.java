package unnamed;

/** Stands in for CameraX's SessionConfig: the settings a capture session is opened with; g is its repeating request. */
public final class aq2 {
    public final wp2 g;

    public aq2(wp2 repeatingConfig) {
        this.g = repeatingConfig;
    }
}
