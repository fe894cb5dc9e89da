package unnamed;

/** Stands in for CameraX's CameraCaptureResultImageInfo: the image info of a frame with its capture result a. */
public class CaptureResultImageInfo implements CaptureImageInfo {
    public final CameraCaptureResult a;

    public CaptureResultImageInfo(CameraCaptureResult captureResult) {
        this.a = captureResult;
    }
}
