package unnamed;

/** Stands in for CameraX's UseCaseCameraRequestControl.Type: which parameter set a request updates. */
public enum RequestControlType {
    SESSION_CONFIG, DEFAULT, CAMERA2_CAMERA_CONTROL
}
