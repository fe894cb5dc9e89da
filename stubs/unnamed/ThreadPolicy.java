package unnamed;

/** Stands in for CameraPipe.ThreadConfig: the default camera executor; mask marks the arguments left at their defaults. */
public final class ThreadPolicy {
    public final ExecutorWrapper defaultCameraExecutor;
    public final int mask;

    public ThreadPolicy(ExecutorWrapper defaultCameraExecutor, int mask) {
        this.defaultCameraExecutor = defaultCameraExecutor;
        this.mask = mask;
    }
}
