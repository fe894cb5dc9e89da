package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

// Stand-in for ColorFilter.tint(color, blendMode) (Compose blend mode numbers; 5 is SrcIn).
public final class TintFilter {
    public final int blendMode;
    public final long color;

    public TintFilter(int blendMode, long color) {
        this.blendMode = blendMode;
        this.color = color;
    }

    public android.graphics.ColorFilter toAndroid() {
        // Unmapped modes become SRC_IN, unlike Compose, which maps each.
        return new BlendModeColorFilter(Color.toArgb(color), blendMode == 3 ? BlendMode.SRC_OVER : blendMode == 9 ? BlendMode.MODULATE : BlendMode.SRC_IN);
    }
}
