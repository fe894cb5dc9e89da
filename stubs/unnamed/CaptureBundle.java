package unnamed;

import java.util.Collections;
import java.util.List;

/** Stands in for CameraX's CaptureBundle: the captures one still takes; DEFAULT is a single plain capture. */
public final class CaptureBundle {
    public static final CaptureBundle DEFAULT = new CaptureBundle(Collections.singletonList(new wp2(-1)));

    public final List<wp2> captures;

    public CaptureBundle(List<wp2> captures) {
        this.captures = captures;
    }
}
