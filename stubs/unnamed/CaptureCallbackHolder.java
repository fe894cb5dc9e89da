package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** Stands in for camera-pipe's holder of an app's camera2 capture callback (a). */
public final class CaptureCallbackHolder {
    public final CameraCaptureSession.CaptureCallback a;

    public CaptureCallbackHolder(CameraCaptureSession.CaptureCallback a) {
        this.a = a;
    }
}
