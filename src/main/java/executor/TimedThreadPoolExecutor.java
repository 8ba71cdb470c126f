package executor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.settings.PreferencesManager;
import tasks.Task;

/** a single thread executor that provides additional functionality like timing completion */
public final class TimedThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Holds enqueue times keyed by the task's hash string, plus a pending count.
     */
    public final TimingTracker timingTracker;

    @Override
    public final void execute(final Runnable command) {
        // Key is the hash code in decimal, e.g. hash 12345 gives "12345"; equal hash codes share
        // one entry.
        final String tag = command == null ? null : Integer.valueOf(command.hashCode()).toString();
        if (tag != null) {
            // record when the task was queued
            timingTracker.enqueueTimes.put(tag, System.currentTimeMillis());
            timingTracker.pendingCount++;
        }
        // Timing is recorded before the hand-off, so the entry already exists when the worker
        // picks the task up.
        super.execute(command);
    }

    @Override
    public final void beforeExecute(final Thread t, final Runnable r) {
        super.beforeExecute(t, r);
        final String tag = r == null ? null : Integer.valueOf(r.hashCode()).toString();
        if (tag != null) {
            // Called on the worker thread just before the task runs.
            timingTracker.record(tag, System.currentTimeMillis(), 1);
        }
    }

    @Override
    public final void afterExecute(final Runnable r, final Throwable t) {
        super.afterExecute(r, t);
        final String tag = r == null ? null : Integer.valueOf(r.hashCode()).toString();
        if (tag != null) {
            timingTracker.record(tag, System.currentTimeMillis(), 2);
            timingTracker.pendingCount--;
            // Removal comes last, so the entry is still present while record runs.
            timingTracker.enqueueTimes.remove(tag);
        }
    }

    /**
     * Submit a command to this executor and wait for it to complete. If an exception is thrown
     * within the command, it is caught and printed and null is returned
     */
    public final <T> T submitAndAwait(final Task<T> runnable) {

        // begin timing
        final String tag = String.valueOf(runnable.hashCode());
        timingTracker.enqueueTimes.put(tag, System.currentTimeMillis());
        timingTracker.pendingCount++;

        // submit wraps the callable in another object; execute and the hooks see that wrapper and
        // its hash, not runnable.
        final Future<Object> task = submit(new RunnableCallable(runnable));

        // await completion
        Object output = null;

        try {
            // block until the task completes
            output = task.get();
        } catch (final ExecutionException | InterruptedException e) {
            // On failure or interrupt, null is returned to the caller.
            e.printStackTrace();
        }

        // end timing for the entry recorded above under the task's own hash
        timingTracker.enqueueTimes.remove(tag);
        timingTracker.pendingCount--;

        // Unchecked cast; a wrong T fails only where the caller uses the value.
        return (T) output;
    }

    public final <T> T runAndGet(final Task<T> runnable) { return submitAndAwait(runnable); }

    public TimedThreadPoolExecutor() {
        // One worker and an unbounded queue, so tasks run serially in arrival order.
        super(
                1,
                1,
                15L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new PriorityThreadFactory());
        final PreferencesManager dequeueSettings = PreferencesManager.getInstance();
        final PreferencesManager completionSettings = PreferencesManager.getInstance();
        // Both thresholds fall back to 0 when preferences are unavailable or the key is unset.
        timingTracker =
                new TimingTracker(
                        dequeueSettings == null
                                ? 0L
                                : dequeueSettings.prefs.getLong("ib_dequeue_threshold", 0L),
                        completionSettings == null
                                ? 0L
                                : completionSettings.prefs.getLong("ib_completion_threshold", 0L));
    }
}
