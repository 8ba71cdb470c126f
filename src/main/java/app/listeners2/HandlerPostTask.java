/*
 * A TimerTask that posts its Runnable to a Handler, moving work from the Timer thread onto the
 * thread that owns the Handler's looper.
 */
package app.listeners2;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerPostTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public HandlerPostTask(final Handler handler, final Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        handler.post(task);
    }
}
