package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Stands in for CameraPipe's CameraMetadata: a camera's characteristics. */
public final class CameraMetadata {
    public final CameraCharacteristics characteristics;

    public CameraMetadata(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }
}
