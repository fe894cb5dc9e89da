package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Stands in for camera-pipe's CameraMetadata implementation: a camera's characteristics, read by key. */
public final class CameraInfoImpl implements CameraInfo {
    public final CameraCharacteristics characteristics;

    public CameraInfoImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
