package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for CameraX's camera metadata helpers: afModes and awbModes give the supported auto-focus and
 * white-balance modes, aeMode the given auto-exposure mode if supported, else ON (1), else OFF (0).
 */
public final class SupportedModes {
    private static List<Integer> modes(CameraMetadata metadata, CameraCharacteristics.Key<int[]> key) {
        List<Integer> list = new ArrayList<>();
        int[] values = metadata.characteristics != null ? metadata.characteristics.get(key) : null;
        if (values != null) {
            for (int value : values) {
                list.add(value);
            }
        }
        return list;
    }

    public static List<Integer> afModes(CameraMetadata metadata) {
        return modes(metadata, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
    }

    public static List<Integer> awbModes(CameraMetadata metadata) {
        return modes(metadata, CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
    }

    public static Integer aeMode(CameraMetadata metadata, int preferred) {
        List<Integer> supported = modes(metadata, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (supported.contains(preferred)) {
            return preferred;
        }
        return supported.contains(1) ? 1 : 0;
    }
}
