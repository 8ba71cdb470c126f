package pool;

import executor.ExecutorHelper;

/** Stand-in for the bug-report SDK's named task pool (not served by a registry): runs the task on the executor of that name. */
public final class TaskPool {
    private TaskPool() {
    }

    public static void submit(Runnable task, String name) {
        ExecutorHelper.getExecutor(name).execute(task);
    }
}
