package unnamed;

import android.hardware.camera2.CameraManager;

/** Stands in for CameraPipe's wrapper of the system camera service: the CameraManager. */
public final class CameraServiceWrapper {
    public final CameraManager cameraManager;

    public CameraServiceWrapper(CameraManager manager) {
        this.cameraManager = manager;
    }
}
