package cancelAreaLayout;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Stand-in for AndroidX's LocalBroadcastManager under the name the shrinker gave it: hands on to it. */
public final class Registry {
    public final LocalBroadcastManager manager;

    public Registry(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static Registry getInstance(Context context) {
        return new Registry(LocalBroadcastManager.getInstance(context));
    }

    public void unregister(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
