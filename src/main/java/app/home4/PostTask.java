/*
 * Each time the TimerTask fires on its timer thread, it posts the stored page-advance task to the
 * handler's thread instead of running it directly.
 */
package app.home4;

import android.os.Handler;

import java.util.TimerTask;

public final class PostTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public PostTask(Handler handler, PageAdvanceTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        handler.post(task);
    }
}
