package unnamed;

/** Stands in for camera-pipe's request listener: told of each completed frame with its request metadata. */
public interface CaptureCallback {
    void onCaptureCompleted(Config config, long frameNumber, ResultHolder holder);
}
