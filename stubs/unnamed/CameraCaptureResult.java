package unnamed;

/** Stands in for CameraX's CameraCaptureResult: g is the auto-focus state, d auto-exposure, f auto-white-balance. */
public interface CameraCaptureResult {
    AfState g();

    AeState d();

    AwbState f();
}
