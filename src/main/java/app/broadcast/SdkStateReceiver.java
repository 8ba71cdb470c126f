/*
 * Turns a broadcast into a boolean callback. onReceive logs that the broadcast arrived, reads the
 * "SDK invoking state" extra and passes it to the listener given at construction. Broadcasts with
 * no extras are ignored.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.SdkLog;

public final class SdkStateReceiver extends BroadcastReceiver {
    public final SdkStateListener listener;

    public SdkStateReceiver(SdkStateListener sdkStateListener) {
        this.listener = sdkStateListener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        SdkLog.log("IBG-Core", "SDK invoked broadcast received");
        if (intent.getExtras() != null) {
            // getBoolean returns false when this key is missing, so an intent that carries only
            // other extras is reported as not invoked.
            boolean invoked = intent.getExtras().getBoolean("SDK invoking state");
            this.listener.onSdkStateChanged(invoked);
        }
    }

    public interface SdkStateListener {
        void onSdkStateChanged(boolean invoked);
    }
}
