package unnamed;

import android.view.View;

import androidx.lifecycle.ViewTreeLifecycleOwner;

/** Stands in for findViewTreeLifecycleOwner: the lifecycle owner set on view or an ancestor. */
public final class LifecycleOwnerTags {
    private LifecycleOwnerTags() {
    }

    public static Object find(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
