package unnamed;

import kotlin.Lazy;

/** Stands in for CameraPipe's CameraDeviceSetupCompat provider: c reports errors, l gives the camera services (xr) once asked. */
public final class cq {
    public final gq c;
    public final Lazy l;

    public cq(gq errorListener, Lazy services) {
        this.c = errorListener;
        this.l = services;
    }
}
