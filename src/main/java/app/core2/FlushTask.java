package app.core2;

import actions.ActionQueue;
import actions.DisposeAction;
import com.google.android.gms.internal.measurement.e1_2;
import io.cleanup.FileCleaner;

/**
 * Puts one file-cleaning dispose action on a fresh default queue and runs it right away.
 */
public final class FlushTask implements Runnable {
    public final SdkEventConsumer handler;

    public FlushTask(SdkEventConsumer handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ActionQueue queue = ActionQueue.createDefault();
        queue.addPending(new DisposeAction(
                new FileCleaner(new e1_2())));
        queue.runAll();
    }
}
