/*
 * Adapts a plain Runnable to Action; running the action runs the wrapped task.
 */
package screenshot;

import actions.Action;

public final class TaskRunnable implements Action {
    public final Runnable task;

    public TaskRunnable(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
