/*
 * Connects a java.util.Timer to a Handler: each run posts the PageAdvancer to the handler, so the
 * pager moves on the handler's thread rather than the timer's.
 */
package app.home5;

import android.os.Handler;

import java.util.TimerTask;

public final class AutoAdvanceTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public AutoAdvanceTask(Handler handler, PageAdvancer task) {
        super();
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        this.handler.post(this.task);
    }
}
