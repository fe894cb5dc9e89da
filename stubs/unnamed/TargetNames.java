package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for CameraX's readable names of use-case targets (a bit set: 1 PREVIEW, 2 VIDEO_CAPTURE, 4 IMAGE_CAPTURE). */
public final class TargetNames {
    public static String describe(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & 1) != 0) names.add("PREVIEW");
        if ((targets & 2) != 0) names.add("VIDEO_CAPTURE");
        if ((targets & 4) != 0) names.add("IMAGE_CAPTURE");
        return String.join("|", names);
    }
}
