/*
 * Load callback for one LoaderSession. Errors go to the owning coordinator. On success it stores
 * the data, builds a SyncSource, marks the coordinator loaded and posts the queued callbacks to
 * the main handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class SessionCallback extends LoadCallback {
    public final LoaderSession state;

    public SessionCallback(LoaderSession session) {
        this.state = session;
    }

    @Override // unnamed.LoadCallback
    public void onError(Throwable th) {
        this.state.owner.onLoadFailed(th);
    }

    @Override // unnamed.LoadCallback
    public void onConfigured(LoadedData data) {
        LoaderSession session = this.state;
        session.data = data;
        // On API 34 and above the checker comes from Api34Helper.create(); older versions use
        // CloseUtils.defaultChecker().
        session.source = new SyncSource(session.data, session.owner.settings, session.owner.filter, Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? Api34Helper.create() : CloseUtils.defaultChecker());
        LoadCoordinator owner = session.owner;
        ArrayList list = new ArrayList<>();
        // Mark the load as done and take the queued callbacks under the write lock.
        owner.lock.writeLock().lock();
        try {
            owner.loadState = 1;
            list.addAll(owner.pendingCallbacks);
            owner.pendingCallbacks.clear();
        } finally {
            owner.lock.writeLock().unlock();
        }
        // The callbacks are posted only after the write lock is released, so the handler runs them
        // without holding it.
        owner.mainHandler.post(new InitCallbackRunner(list, owner.loadState, null));
    }
}
