/*
 * Runs on the Timer's thread and only posts the page-rotation task to the handler, so the pager is
 * changed on the handler's thread.
 */
package app.adapter.productcard;

import android.os.Handler;

import java.util.TimerTask;

public final class PageRotateTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    @Override
    public final void run() {
        handler.post(task);
    }

    public PageRotateTimerTask(Handler handler, PageRotateTask task) {
        super();
        this.handler = handler;
        this.task = task;
    }
}
