package unnamed;

import android.hardware.camera2.CameraManager;

/** Stands in for CameraPipe's wrapper of the system camera service: a is the CameraManager. */
public final class CameraServiceWrapper {
    public final CameraManager a;

    public CameraServiceWrapper(CameraManager manager) {
        this.a = manager;
    }
}
