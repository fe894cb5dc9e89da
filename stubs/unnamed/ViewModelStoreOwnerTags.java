package unnamed;

import android.view.View;

import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/** Stands in for findViewTreeViewModelStoreOwner: the view model store owner set on view or an ancestor. */
public final class ViewModelStoreOwnerTags {
    private ViewModelStoreOwnerTags() {
    }

    public static Object find(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
