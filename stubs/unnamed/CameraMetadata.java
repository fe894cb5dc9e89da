package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Stands in for CameraPipe's CameraMetadata: a camera's characteristics (a). */
public final class CameraMetadata {
    public final CameraCharacteristics a;

    public CameraMetadata(CameraCharacteristics characteristics) {
        this.a = characteristics;
    }
}
