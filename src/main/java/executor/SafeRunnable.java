/*
 * Runs the wrapped action-queue task only while an application context exists, logging
 * out-of-memory errors rather than propagating them.
 */
package executor;

import android.content.Context;

import actions.ActionQueueRunnable;
import app.core2.AppContext;
import logging.CoreLogger;

/** runs a task when an application context is available, guarding against out-of-memory errors */
public final class SafeRunnable implements Runnable {

    public final Runnable runnable;

    public SafeRunnable(final ActionQueueRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        Context context = null;
        // An IllegalStateException from reading the context is treated like a null context, so the
        // task is skipped without notice.
        try{
            context = AppContext.applicationContext;
        } catch (
        final IllegalStateException ignored){
        }
        if(context == null) {
            return;
        }

        try {
            runnable.run();
        } catch (final OutOfMemoryError e) {
            CoreLogger.error("IBG-Core", "low memory, can't run task", e);
        }
    }
}
