package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Stands in for CameraPipe's CameraMetadata: a camera's characteristics (a). */
public final class gt {
    public final CameraCharacteristics a;

    public gt(CameraCharacteristics characteristics) {
        this.a = characteristics;
    }
}
