/*
 * Wraps one camera2 capture callback as a Runnable, holding the session, request and result object
 * passed at construction. run switches on kind: 0 casts result to TotalCaptureResult and calls
 * onCaptureCompleted, and any other value casts it to CaptureFailure and calls onCaptureFailed. If
 * kind and the result's type disagree, the cast throws.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class CaptureCallbackRunnable implements Runnable {
    public final byte kind;
    public final CaptureCallbackHolder callbackHolder;
    public final CameraCaptureSession session;
    public final Object result;
    public final CaptureRequest request;

    public CaptureCallbackRunnable(CaptureCallbackHolder callbackHolder, CameraCaptureSession session, CaptureRequest request, Object result, byte kind) {
        this.kind = kind;
        this.callbackHolder = callbackHolder;
        this.session = session;
        this.request = request;
        this.result = result;
    }

    public void run() {
        switch (this.kind) {
            case 0:
                this.callbackHolder.callback.onCaptureCompleted(this.session, this.request, (TotalCaptureResult) this.result);
                return;
            default:
                this.callbackHolder.callback.onCaptureFailed(this.session, this.request, (CaptureFailure) this.result);
                return;
        }
    }
}
