package unnamed;

import java.util.List;

/** Stands in for CameraPipe's composite CameraDeviceSetupCompat: the setups (Camera2DeviceSetup) to ask, in order. */
public final class CompositeDeviceSetup {
    public final List a;

    public CompositeDeviceSetup(List setups) {
        this.a = setups;
    }
}
