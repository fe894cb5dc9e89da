package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Stands in for camera-pipe's thread factory: named threads that run at the given Android priority. */
public final class gb implements ThreadFactory {
    public final int priority;
    public final hb name;

    public gb(int priority, hb name) {
        this.priority = priority;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        }, name.next());
    }
}
