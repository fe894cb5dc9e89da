package unnamed;

import kotlin.Lazy;

/** Stands in for CameraPipe's CameraDeviceSetupCompat provider: c reports errors, l gives the camera services (CameraServices) once asked. */
public final class DeviceSetupProvider {
    public final CameraErrorListener c;
    public final Lazy l;

    public DeviceSetupProvider(CameraErrorListener errorListener, Lazy services) {
        this.c = errorListener;
        this.l = services;
    }
}
