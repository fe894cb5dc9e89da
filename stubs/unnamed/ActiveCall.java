package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for CameraX's SessionConfig as the pipeline reads it: all its surfaces (getSurfaces)
 * and those of its repeating request (repeatingConfig.surfaces); listener hears when it ends.
 */
public final class ActiveCall {
    public static final class Repeating {
        public final List<SurfaceHandle> surfaces = new ArrayList<>();
    }

    public final Repeating repeatingConfig = new Repeating();
    public final List<SurfaceHandle> surfaces = new ArrayList<>();
    public CallListener listener;

    public List<SurfaceHandle> getSurfaces() {
        return surfaces;
    }
}
