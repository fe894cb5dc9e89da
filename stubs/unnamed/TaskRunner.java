// Stands in for a library runner of queued tasks, drained on a coroutine.
package unnamed;

import java.util.ArrayDeque;

public final class TaskRunner {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public TaskRunner(Iterable<Runnable> queued) {
        for (Runnable task : queued) {
            tasks.add(task);
        }
    }

    /** Runs the queued tasks in order until none are left. */
    public void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}
