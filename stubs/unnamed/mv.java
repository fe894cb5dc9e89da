package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** Stands in for camera-pipe's holder of an app's camera2 capture callback (a). */
public final class mv {
    public final CameraCaptureSession.CaptureCallback a;

    public mv(CameraCaptureSession.CaptureCallback a) {
        this.a = a;
    }
}
