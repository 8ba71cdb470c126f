/*
 * Runs tasks one at a time on one background-priority thread from an unbounded queue, and tells
 * the listener, by name, when a finished task leaves nothing running or queued.
 */
package executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Single Thread Executor reporting when idle
 */
public final class CallbackThreadPoolExecutor extends ThreadPoolExecutor {

    public String name;
    public ExecutorCallback listener;

    public CallbackThreadPoolExecutor() {
        super(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new PriorityThreadFactory());
    }

    @Override
    public final void execute(final Runnable command) {
        super.execute(command);
    }

    @Override
    public final void afterExecute(final Runnable r, final Throwable t) {
        super.afterExecute(r, t);
        // The finishing worker still counts as active here, so one means idle.
        if (getActiveCount() <= 1 && getQueue().isEmpty() && listener != null) {
            listener.onIdle(name);
        }
    }
}
