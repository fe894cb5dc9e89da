package unnamed;

/** Stands in for camera-pipe's CameraPipe: the camera stack made from its params. */
public final class CameraPipe {
    public final CameraPipeParams params;

    public CameraPipe(CameraPipeParams params) {
        this.params = params;
    }
}
