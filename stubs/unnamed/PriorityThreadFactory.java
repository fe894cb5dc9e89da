package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Stands in for camera-pipe's thread factory: named threads that run at the given Android priority. */
public final class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public final ThreadNamer name;

    public PriorityThreadFactory(int priority, ThreadNamer name) {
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
