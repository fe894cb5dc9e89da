package unnamed;

import java.util.Collections;
import java.util.List;

/** Stands in for CameraX's CaptureBundle: the captures one still takes; DEFAULT is a single plain capture. */
public final class CaptureBundle {
    public static final CaptureBundle DEFAULT = new CaptureBundle(Collections.singletonList(new CaptureConfig(-1)));

    public final List<CaptureConfig> captures;

    public CaptureBundle(List<CaptureConfig> captures) {
        this.captures = captures;
    }
}
