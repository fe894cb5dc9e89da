package unnamed;

import android.util.Range;

/**
 * Stands in for CameraX's SessionConfig.ValidatingBuilder: a adds a use case's session config, b
 * builds the merged one (first set template and frame-rate range win), c tells whether the added
 * configs agree (two different set ranges do not).
 */
public final class SessionConfigValidator {
    private int template = -1;
    private Range<Integer> frameRate = CaptureConfig.UNSPECIFIED;
    private boolean valid = true;

    public final void a(CaptureSessionConfig config) {
        if (template == -1) {
            template = config.g.templateType;
        }
        Range<Integer> range = config.g.expectedFrameRateRange();
        if (!range.equals(CaptureConfig.UNSPECIFIED)) {
            if (frameRate.equals(CaptureConfig.UNSPECIFIED)) {
                frameRate = range;
            } else if (!frameRate.equals(range)) {
                valid = false;
            }
        }
    }

    public final CaptureSessionConfig b() {
        return new CaptureSessionConfig(new CaptureConfig(template, frameRate));
    }

    public final boolean c() {
        return valid;
    }
}
