package unnamed;

/** Stands in for CameraX's DeferrableSurface.SurfaceClosedException: T is the surface that was closed. */
public final class SurfaceClosedError extends Exception {
    public final Object T;

    public SurfaceClosedError(String message, Object surface) {
        super(message);
        this.T = surface;
    }
}
