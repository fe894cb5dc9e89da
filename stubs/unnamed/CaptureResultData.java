package unnamed;

import android.hardware.camera2.CaptureResult;

/** Stands in for camera-pipe's frame metadata: wraps the camera2 capture result. */
public final class CaptureResultData {
    public final CaptureResult captureResult;

    public CaptureResultData(CaptureResult captureResult) {
        this.captureResult = captureResult;
    }
}
