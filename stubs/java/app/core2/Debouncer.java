package app.core2;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the bug-report SDK's debouncer: of tasks handed in quick succession, only the last runs, after the wait. */
public final class Debouncer {
    public final long waitMillis;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pending;

    public Debouncer(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public synchronized void debounce(Runnable task) {
        if (pending != null) handler.removeCallbacks(pending);
        pending = task;
        handler.postDelayed(task, waitMillis);
    }
}
