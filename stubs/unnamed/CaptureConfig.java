package unnamed;

import android.util.Range;

/**
 * Stands in for CameraX's CaptureConfig: a capture request's settings; templateType is its template type (-1
 * when unset), expectedFrameRateRange its expected frame-rate range (UNSPECIFIED, 0 to 0, when unset).
 */
public final class CaptureConfig {
    public static final Range<Integer> UNSPECIFIED = new Range<>(0, 0);

    public final int templateType;
    private final Range<Integer> frameRate;

    public CaptureConfig(int templateType) {
        this(templateType, UNSPECIFIED);
    }

    public CaptureConfig(int templateType, Range<Integer> frameRate) {
        this.templateType = templateType;
        this.frameRate = frameRate;
    }

    public final Range<Integer> expectedFrameRateRange() {
        return frameRate;
    }
}
