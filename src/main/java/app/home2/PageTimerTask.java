/*
 * Runs on a Timer thread and only posts the page-advance task to the Handler, so the pager changes
 * on the handler's thread.
 */
package app.home2;

import android.os.Handler;

import java.util.TimerTask;

public final class PageTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    @Override
    public final void run() {
        handler.post(task);
    }

    public PageTimerTask(Handler handler, PageAdvanceTask task) {
        this.handler = handler;
        this.task = task;
    }
}
