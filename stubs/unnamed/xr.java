package unnamed;

/** Stands in for the camera services a CameraDeviceSetupCompat can be built on: a the primary, b an optional second (either may be null). */
public final class xr {
    public final jp a;
    public final jp b;

    public xr(jp primary, jp secondary) {
        this.a = primary;
        this.b = secondary;
    }
}
