package unnamed;

/** Stands in for CameraX's DeferrableSurface.SurfaceClosedException: T is the surface that was closed. */
public final class be0 extends Exception {
    public final Object T;

    public be0(String message, Object surface) {
        super(message);
        this.T = surface;
    }
}
