package app.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the bug-report SDK's screen-off receiver: runs its listener when the screen goes off. */
public final class ScreenManager extends BroadcastReceiver {
    public final Context context;
    public Runnable listener;

    public ScreenManager(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Runnable current = listener;
        if (current != null && Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            current.run();
        }
    }
}
