package unnamed;

import android.hardware.camera2.CameraManager;

/** Stands in for CameraPipe's wrapper of the system camera service: a is the CameraManager. */
public final class jp {
    public final CameraManager a;

    public jp(CameraManager manager) {
        this.a = manager;
    }
}
