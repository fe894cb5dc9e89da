package unnamed;

import java.util.List;

/** Stands in for CameraX's DeferrableSurfaces: use counts of several surfaces, all or none. */
public final class SurfaceUsage {
    private SurfaceUsage() {
    }

    public static void incrementAll(List surfaces) throws ClosedSurfaceException {
        int done = 0;
        try {
            for (Object surface : surfaces) {
                ((SurfaceHandle) surface).incrementUseCount();
                done++;
            }
        } catch (ClosedSurfaceException e) {
            decrementAll(surfaces.subList(0, done));
            throw e;
        }
    }

    public static void decrementAll(List surfaces) {
        for (Object surface : surfaces) {
            ((SurfaceHandle) surface).decrementUseCount();
        }
    }
}
