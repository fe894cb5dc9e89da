package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Stands in for EmojiCompat: its load state (0 loading, 1 loaded, 2 failed), the init callbacks
 * queued until the emoji font is loaded, and what its processor is built from (span factory and
 * glyph checker).
 */
public final class LoadCoordinator {
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public int loadState;
    public final List<CallbackEntry> pendingCallbacks = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Object settings;
    public final Object filter;

    public LoadCoordinator(Object settings, Object filter) {
        this.settings = settings;
        this.filter = filter;
    }

    /** Marks the load failed and tells the queued callbacks, on the main handler. */
    public void onLoadFailed(Throwable th) {
        List<CallbackEntry> list = new ArrayList<>();
        lock.writeLock().lock();
        try {
            loadState = 2;
            list.addAll(pendingCallbacks);
            pendingCallbacks.clear();
        } finally {
            lock.writeLock().unlock();
        }
        mainHandler.post(new InitCallbackRunner(list, loadState, th));
    }
}
