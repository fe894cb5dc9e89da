package unnamed;

import kotlin.Lazy;

/** Stands in for CameraPipe's CameraDeviceSetupCompat provider: c reports errors, l gives the camera services (xr) once asked. */
public final class DeviceSetupProvider {
    public final gq c;
    public final Lazy l;

    public DeviceSetupProvider(gq errorListener, Lazy services) {
        this.c = errorListener;
        this.l = services;
    }
}
