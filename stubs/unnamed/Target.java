package unnamed;

import android.util.Size;
import java.util.List;

/**
 * Stands in for CameraX's UseCase as its session error listeners call it: d is the camera it is
 * bound to (null once unbound), D replaces its session configs, q asks the camera to reset it (the
 * camera listens through onReset). A semantics merge also hands values of this type on unchanged.
 * SessionBuilder stands in for SessionConfig.Builder (c builds the config), SessionConfig for the
 * config: the output size of the session.
 */
public abstract class Target {
    public Object camera;
    public List sessionConfigs = List.of();
    public Runnable onReset;

    public final Object d() {
        return camera;
    }

    public final void D(List configs) {
        sessionConfigs = configs;
    }

    public final void q() {
        if (onReset != null) {
            onReset.run();
        }
    }

    public static final class SessionBuilder {
        public final Size resolution;

        public SessionBuilder(Size resolution) {
            this.resolution = resolution;
        }

        public SessionConfig c() {
            return new SessionConfig(resolution);
        }
    }

    public static final class SessionConfig {
        public final Size resolution;

        public SessionConfig(Size resolution) {
            this.resolution = resolution;
        }
    }
}
