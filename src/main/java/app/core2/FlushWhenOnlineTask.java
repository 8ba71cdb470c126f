/*
 * Flushes the core SDK for the held context, but only when the network manager reports that
 * context as online; when offline, a run does nothing.
 */
package app.core2;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;

public final class FlushWhenOnlineTask implements Runnable {
    public final Context context;

    public FlushWhenOnlineTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (NetworkManager.isOnline(context)) {
            CoreSdk.getInstance().flush(context);
        }
    }
}
