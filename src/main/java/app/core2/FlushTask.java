/*
 * Queues one dispose action over a file cleaner on a new default action queue and runs it.
 */
package app.core2;

import actions.ActionQueue;
import actions.DisposeAction;
import disposal.CleanerConfig;
import io.cleanup.FileCleaner;

public final class FlushTask implements Runnable {
    public final SdkEventConsumer handler;

    public FlushTask(SdkEventConsumer handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ActionQueue queue = ActionQueue.createDefault();
        queue.addPending(new DisposeAction(
                new FileCleaner(new CleanerConfig())));
        // Runs the dispose action queued above; without this call the cleaner would only sit in
        // the queue.
        queue.runAll();
    }
}
