package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for camera-pipe-integration's completion handlers; kind 1 gives back the surfaces a setup counted. */
public final class SurfaceReleaseHandler implements Function1<Throwable, Unit> {
    public final List surfaces;
    public final byte kind;

    public SurfaceReleaseHandler(List surfaces, byte kind) {
        this.surfaces = surfaces;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        SurfaceUsage.decrementAll(surfaces);
        return Unit.INSTANCE;
    }
}
