package unnamed;

import android.content.Context;

/** Stands in for camera-pipe-integration's CameraFactory: what opening a camera works from. */
public final class CameraFactoryImpl {
    public final Context context;
    public final ExecutorHolder threadConfig;
    public final CameraPipe cameraPipe;
    public final Object availableCamerasSelector;
    public final CameraSettings cameraSettings;
    public final FrameProvider frameProvider;

    public CameraFactoryImpl(Context context, ExecutorHolder threadConfig, CameraPipe cameraPipe, Object availableCamerasSelector,
            CameraSettings cameraSettings, FrameProvider frameProvider) {
        this.context = context;
        this.threadConfig = threadConfig;
        this.cameraPipe = cameraPipe;
        this.availableCamerasSelector = availableCamerasSelector;
        this.cameraSettings = cameraSettings;
        this.frameProvider = frameProvider;
    }
}
