/*
 * Wraps a Task as a Callable so executor submit returns its run result through a Future.
 */
package executor;

import java.util.concurrent.Callable;

import tasks.Task;

/** adaptor from task to callable. */
public final class RunnableCallable implements Callable<Object> {
    public final Task runnable;

    public RunnableCallable(Task runnable) {
        this.runnable = runnable;
    }

    @Override
    public final Object call() {
        return runnable.run();
    }
}
