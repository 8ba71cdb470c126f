/*
 * A TimerTask that, when the Timer fires, posts its DealerViewRunnable to a Handler. The runnable
 * then runs on the handler's thread instead of the Timer's background thread.
 */
package app.listeners2;

import android.os.Handler;

import java.util.TimerTask;

public final class PostRunnableTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public PostRunnableTimerTask(Handler handler, DealerViewRunnable runnable) {
        super();
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void run() {
        // post only queues the runnable, so run returns at once and the view change happens later
        // on the handler's thread.
        handler.post(task);
    }
}
