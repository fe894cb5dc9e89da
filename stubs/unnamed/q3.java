package unnamed;

import java.util.List;

/** Stands in for CameraPipe's composite CameraDeviceSetupCompat: the setups (ip) to ask, in order. */
public final class q3 {
    public final List a;

    public q3(List setups) {
        this.a = setups;
    }
}
