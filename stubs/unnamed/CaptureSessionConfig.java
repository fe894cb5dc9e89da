package unnamed;

/** Stands in for CameraX's SessionConfig: the settings a capture session is opened with; g is its repeating request. */
public final class CaptureSessionConfig {
    public final CaptureConfig g;

    public CaptureSessionConfig(CaptureConfig repeatingConfig) {
        this.g = repeatingConfig;
    }
}
