/*
 * Same idle-reporting single-thread executor as CallbackThreadPoolExecutor but with a 15-second
 * keep-alive; listener and name are public fields set after construction, and onIdle runs on the
 * worker thread.
 */
package executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Single Thread Executor reporting when idle
 */
public final class NotifyingThreadPoolExecutor extends ThreadPoolExecutor {

    public String name;
    public ExecutorCallback listener;

    public NotifyingThreadPoolExecutor() {
        super(
                1,
                1,
                15L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new PriorityThreadFactory());
    }

    public final void afterExecute(final Runnable r, final Throwable t) {
        super.afterExecute(r, t);
        // A null listener skips the report; name may still be null when passed.
        if (getActiveCount() <= 1 && getQueue().isEmpty() && listener != null) {
            listener.onIdle(name);
        }
    }
}
