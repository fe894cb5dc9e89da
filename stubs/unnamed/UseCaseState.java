package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;

/** Stands in for camera-pipe-integration's session config adapter: its status, config, surfaces, and surfaces found closed. */
public final class UseCaseState {
    public final Lazy status;
    public final Lazy sessionConfig;
    public final Lazy deferrableSurfaces;
    public final List<SurfaceHandle> invalidSurfaces = new CopyOnWriteArrayList<>();

    public UseCaseState(Lazy status, Lazy sessionConfig, Lazy deferrableSurfaces) {
        this.status = status;
        this.sessionConfig = sessionConfig;
        this.deferrableSurfaces = deferrableSurfaces;
    }

    public void reportSurfaceInvalid(SurfaceHandle surface) {
        invalidSurfaces.add(surface);
    }
}
