/*
 * A camera2 capture session that gives null for its device and input surface, reports itself not
 * reprocessable, ignores close, and throws UnsupportedOperationException from each capture,
 * repeating, abort and surface-preparation method it overrides.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

/**
 * Stands in for camera-pipe-integration's session stub: the session handed to an app's camera2
 * session state callbacks, which the camera pipeline does not let it drive; requests through it
 * are refused.
 */
public final class CaptureSessionHandle extends CameraCaptureSession {
    private static UnsupportedOperationException refused() {
        return new UnsupportedOperationException("The camera session is driven by the camera pipeline");
    }

    @Override
    public CameraDevice getDevice() {
        return null;
    }

    @Override
    public void prepare(Surface surface) {
        throw refused();
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
        throw refused();
    }

    @Override
    public void tearDown(Surface surface) {
        throw refused();
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> configs) {
        throw refused();
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
        throw refused();
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw refused();
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
        throw refused();
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw refused();
    }

    @Override
    public void stopRepeating() {
        throw refused();
    }

    @Override
    public void abortCaptures() {
        throw refused();
    }

    @Override
    public boolean isReprocessable() {
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    @Override
    public void close() {
    }
}
