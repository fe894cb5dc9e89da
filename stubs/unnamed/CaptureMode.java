package unnamed;

/** Stands in for CameraX's ImageCapture capture modes, as an option value. */
public enum CaptureMode {
    STILL_CAPTURE
}
