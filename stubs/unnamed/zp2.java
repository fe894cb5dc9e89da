package unnamed;

import android.util.Range;

/**
 * Stands in for CameraX's SessionConfig.ValidatingBuilder: a adds a use case's session config, b
 * builds the merged one (first set template and frame-rate range win), c tells whether the added
 * configs agree (two different set ranges do not).
 */
public final class zp2 {
    private int template = -1;
    private Range<Integer> frameRate = wp2.UNSPECIFIED;
    private boolean valid = true;

    public final void a(aq2 config) {
        if (template == -1) {
            template = config.g.c;
        }
        Range<Integer> range = config.g.a();
        if (!range.equals(wp2.UNSPECIFIED)) {
            if (frameRate.equals(wp2.UNSPECIFIED)) {
                frameRate = range;
            } else if (!frameRate.equals(range)) {
                valid = false;
            }
        }
    }

    public final aq2 b() {
        return new aq2(new wp2(template, frameRate));
    }

    public final boolean c() {
        return valid;
    }
}
