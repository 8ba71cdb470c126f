/*
 * Produces plain threads whose task first lowers its own thread's priority to Android background
 * level, then runs.
 */
package executor;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

import logging.CoreLogger;

/** creates threads that run their task at background priority */
public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(final Runnable runnable) {
        final Runnable wrapper =
                new Runnable() {
                    @Override
                    public final void run() {
                        // Priority is set inside the new thread because setThreadPriority without
                        // a thread id changes the calling thread; a failure is logged and the task
                        // still runs.
                        try {
                            final int priority = Process.THREAD_PRIORITY_BACKGROUND;
                            Process.setThreadPriority(priority);
                        } catch (final Throwable t) {
                            CoreLogger.error("IBG-Core", "Error while creating new thread", t);
                        }
                        runnable.run();
                    }
                };
        return new Thread(wrapper);
    }
}
