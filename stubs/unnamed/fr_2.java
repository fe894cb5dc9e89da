package unnamed;

/** Stands in for CameraX's CameraCaptureResultImageInfo: the image info of a frame with its capture result a. */
public class fr_2 implements f31 {
    public final er a;

    public fr_2(er captureResult) {
        this.a = captureResult;
    }
}
