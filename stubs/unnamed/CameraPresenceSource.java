package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.List;

/**
 * Stands in for CameraX's camera presence source over the system camera service (j): c records the
 * last refresh, the cameras found or the failure.
 */
public final class CameraPresenceSource {
    public final CameraManager j;
    public volatile List a;
    public volatile Throwable b;

    public CameraPresenceSource(CameraManager manager) {
        this.j = manager;
    }

    public final void c(List cameras, Throwable failure) {
        if (failure == null) {
            a = cameras;
        }
        b = failure;
    }
}
