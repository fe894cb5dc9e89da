package unnamed;

/** Stands in for CameraX's DeferrableSurface.SurfaceClosedException: surface is the one that was closed. */
public final class SurfaceClosedError extends Exception {
    public final Object surface;

    public SurfaceClosedError(String message, Object surface) {
        super(message);
        this.surface = surface;
    }
}
