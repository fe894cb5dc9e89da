package unnamed;

import android.util.Range;

/**
 * Stands in for CameraX's CaptureConfig: a capture request's settings; c is its template type (-1
 * when unset), a its expected frame-rate range (UNSPECIFIED, 0 to 0, when unset).
 */
public final class CaptureConfig {
    public static final Range<Integer> UNSPECIFIED = new Range<>(0, 0);

    public final int c;
    private final Range<Integer> frameRate;

    public CaptureConfig(int templateType) {
        this(templateType, UNSPECIFIED);
    }

    public CaptureConfig(int templateType, Range<Integer> frameRate) {
        this.c = templateType;
        this.frameRate = frameRate;
    }

    public final Range<Integer> a() {
        return frameRate;
    }
}
