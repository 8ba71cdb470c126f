package app.core2;

import executor.ExecutorHelper;

/**
 * Abstract holder of a static helper. The name serves both as the executor key and as the log
 * label.
 */
public abstract class BackgroundExecutor {
    // Runs the job on the named executor, only while the device is online
    public static void execute2(Runnable runnable, String name) {
        ExecutorHelper.getExecutor(name).execute(new OnlineJobRunnable(runnable, name));
    }
}
