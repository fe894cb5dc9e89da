package unnamed;

import android.util.Log;

/**
 * Stands in for CameraPipe's CameraErrorListener as the setup code reports to it: a records the
 * camera's last error code and whether the camera may come back (access errors) or not.
 */
public final class CameraErrorListener {
    public final java.util.Map<String, Integer> errors = new java.util.HashMap<>();

    public final synchronized void a(int error, String cameraId, boolean willAttemptRetry) {
        errors.put(cameraId, error);
        Log.w("CXCP", "Camera " + cameraId + " error " + error + (willAttemptRetry ? ", will retry" : ""));
    }
}
