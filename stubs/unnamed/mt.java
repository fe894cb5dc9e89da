package unnamed;

import java.util.concurrent.Executor;

/** Stands in for camera-pipe's thread config: the camera executor it was given (a, null to make one). */
public final class mt {
    public final Executor a;

    public mt(Executor executor) {
        this.a = executor;
    }
}
