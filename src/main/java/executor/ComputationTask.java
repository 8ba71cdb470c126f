package executor;

import app.core2.AppContext;
import logging.CoreLogger;

/** runs the task on the computation executor once an application context is available */
public final class ComputationTask implements Runnable {
    public final Runnable runnable;

    public ComputationTask(final com.instabug.library.internal.video.c_2 runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // skip the task when there is no application context
        try {
            // A missing context arrives as either null or IllegalStateException; both silently
            // drop the task.
            if (AppContext.applicationContext == null) return;
        } catch (final IllegalStateException e) {
            return;
        }

        try {
            // Only the hand-off is guarded; the task itself runs later on the computation
            // executor's thread.
            ExecutorHelper.getInstance().computationExecutor.execute(runnable); // forward
        } catch (final OutOfMemoryError e) {
            CoreLogger.error("IBG-Core", "low memory, can't run computation task", e);
        }
    }
}
