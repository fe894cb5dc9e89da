package unnamed;

import android.util.Size;

/** Stands in for CameraX's StreamSpec: the resolution a use case's stream was given. */
public final class StreamSpec {
    public final Size resolution;

    public StreamSpec(Size resolution) {
        this.resolution = resolution;
    }
}
