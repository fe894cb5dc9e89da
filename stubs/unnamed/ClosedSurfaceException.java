package unnamed;

/** Stands in for CameraX's DeferrableSurface.SurfaceClosedException: a closed surface was asked for. */
public final class ClosedSurfaceException extends Exception {
    public final SurfaceHandle surface;

    public ClosedSurfaceException(String message, SurfaceHandle surface) {
        super(message);
        this.surface = surface;
    }
}
