/*
 * Bridges a java.util.Timer background thread to a Handler. Each timer tick posts the slide task
 * to the handler's thread rather than touching views from the timer thread.
 */
package app.adapters3;

import android.os.Handler;

import java.util.TimerTask;

public final class BannerTimerTask extends TimerTask {

    public final Handler handler;
    public final Runnable task;

    public BannerTimerTask(Handler handler, BannerSlideTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        handler.post(task);
    }
}
