package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** Stands in for camera-pipe's holder of an app's camera2 capture callback. */
public final class CaptureCallbackHolder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
