package unnamed;

import android.view.View;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/** Stands in for findViewTreeSavedStateRegistryOwner: the saved state owner set on view or an ancestor. */
public final class SavedStateOwnerTags {
    private SavedStateOwnerTags() {
    }

    public static Object find(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
