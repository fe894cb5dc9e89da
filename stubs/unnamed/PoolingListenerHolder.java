package unnamed;

import java.util.ArrayList;

/** Stands in for androidx.customview.poolingcontainer's PoolingContainerListenerHolder: the listeners told when a pooled view is released. */
public final class PoolingListenerHolder {
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public final void onRelease() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).run();
        }
    }
}
