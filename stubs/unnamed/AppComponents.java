package unnamed;

import kotlin.Lazy;

/** Stands in for camera-pipe-integration's CameraAppComponent: the CameraPipe (made when first asked for), the camera settings and the frame provider. */
public final class AppComponents {
    public final Lazy cameraPipeLazy;
    public final CameraSettings cameraSettings;
    public final FrameProvider frameProvider;

    public AppComponents(Lazy cameraPipeLazy, CameraSettings cameraSettings, FrameProvider frameProvider) {
        this.cameraPipeLazy = cameraPipeLazy;
        this.cameraSettings = cameraSettings;
        this.frameProvider = frameProvider;
    }
}
