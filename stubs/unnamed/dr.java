package unnamed;

/** Stands in for CameraX's CameraCaptureMetaData.AwbState. */
public enum dr {
    UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED
}
