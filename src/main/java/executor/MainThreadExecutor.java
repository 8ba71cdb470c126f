/*
 * Runs each given task later on the Android main thread by posting it to a main-looper handler.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** forwarding executor to main thread */
public final class MainThreadExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(final Runnable runnable) {
        handler.post(runnable);
    }
}
