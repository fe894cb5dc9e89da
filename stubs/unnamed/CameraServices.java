package unnamed;

/** Stands in for the camera services a CameraDeviceSetupCompat can be built on: a the primary, b an optional second (either may be null). */
public final class CameraServices {
    public final CameraServiceWrapper a;
    public final CameraServiceWrapper b;

    public CameraServices(CameraServiceWrapper primary, CameraServiceWrapper secondary) {
        this.a = primary;
        this.b = secondary;
    }
}
