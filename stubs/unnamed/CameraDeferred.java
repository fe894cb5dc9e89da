package unnamed;

/** Stands in for kotlinx.coroutines' CompletableDeferred as the camera code returns it: a completes it with a value. */
public class CameraDeferred extends JobSupportBase {
    public CameraDeferred() {
        super(true);
    }

    public final boolean a(Object value) {
        return makeCompleting$kotlinx_coroutines_core(value);
    }
}
