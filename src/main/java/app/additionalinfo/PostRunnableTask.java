/*
 * Lets a java.util.Timer show the results panel by posting ShowResultsRunnable to a Handler. The
 * Timer calls run on its own thread, and the post moves the view changes onto the handler's
 * thread.
 */
package app.additionalinfo;

import android.os.Handler;

import java.util.TimerTask;

public final class PostRunnableTask extends TimerTask {
    public final Handler handler;
    public final Runnable runnable;

    public PostRunnableTask(Handler handler, ShowResultsRunnable showResultsRunnable) {
        this.handler = handler;
        this.runnable = showResultsRunnable;
    }

    @Override
    public final void run() {
        this.handler.post(this.runnable);
    }
}
