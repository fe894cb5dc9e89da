package unnamed;

import java.util.concurrent.Executor;

/** Stands in for camera-pipe's thread config: the camera executor it was given (a, null to make one). */
public final class CameraThreadConfig {
    public final Executor a;

    public CameraThreadConfig(Executor executor) {
        this.a = executor;
    }
}
