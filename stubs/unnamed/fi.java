package unnamed;

import android.util.Size;

/** Stands in for CameraX's StreamSpec: the resolution a use case's stream was given. */
public final class fi {
    public final Size resolution;

    public fi(Size resolution) {
        this.resolution = resolution;
    }
}
