/*
 * Runs on the Timer's own thread and only posts the banner task to the handler, so the pager
 * changes on the handler's thread.
 */
package app.home.list;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;
    public HandlerTimerTask(Handler handler, BannerAutoScrollTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        this.handler.post(this.task);
    }
}
