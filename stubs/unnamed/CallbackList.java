package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.ArrayList;
import java.util.List;

/** Stands in for camera-pipe's fan-out of an app's camera2 session state callbacks. */
public final class CallbackList {
    public final List<CameraCaptureSession.StateCallback> callbacks = new ArrayList<>();
}
