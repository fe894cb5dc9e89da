package unnamed;

/** Stands in for CameraX's CameraCaptureResult: g is the auto-focus state, d auto-exposure, f auto-white-balance. */
public interface er {
    cr g();

    br d();

    dr f();
}
