package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Stands in for Compose's AndroidViewHolder.obtainMeasureSpec. */
public final class ViewMeasureSpecs {
    private ViewMeasureSpecs() {
    }

    /** The measure spec for min..max pixels and a layout-params size (px, MATCH_PARENT or WRAP_CONTENT). */
    public static int f(int min, int max, int preferred) {
        if (preferred >= 0 || min == max) {
            int size = preferred >= 0 ? Math.max(min, Math.min(max, preferred)) : max;
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (max == Integer.MAX_VALUE) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(max,
                preferred == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }
}
