package unnamed;

import android.util.Range;

/** Stands in for CameraX's StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED: the frame rate range 0..0. */
public final class Ranges {
    public static final Range<Integer> UNSPECIFIED = new Range<>(0, 0);

    private Ranges() {
    }
}
