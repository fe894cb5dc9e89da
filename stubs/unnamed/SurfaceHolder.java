package unnamed;

/** Stands in for okhttp's RealCall as the route selector reads it: the call's event listener. */
public class SurfaceHolder {
    public final SurfaceWrapper wrapper;

    public SurfaceHolder(SurfaceWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
