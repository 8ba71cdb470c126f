/*
 * Pauses the SDK by tearing down its hooks in order: the core registration with the app context,
 * the current screen-state tracking, the core's local broadcast receiver, its Rx subscriptions and
 * finally the gesture invocation listeners. An exception at any step is logged and skips every
 * later step.
 */
package app.core2;

import android.content.Context;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.instabug.library.core.plugin.c_2;
import gestures.GestureConfig;
import io.reactivex.disposables.CompositeDisposable;
import logging.InstabugLog;
import observers.ScreenState;
import screenhelper.ScreenStateHelper;
import screenmanager.ScreenStateManager;

public final class PauseSdkTask implements Runnable {
    public final InstabugCore core;

    public PauseSdkTask(InstabugCore core) {
        this.core = core;
    }

    @Override
    public void run() {
        InstabugCore c = core;
        try {
            Context ctx = AppContext.context;
            // With no app context the unregister step is skipped, and the other teardown steps
            // still run.
            if (ctx != null) {
                CoreSdk.getInstance().unregister(ctx);
            }
            c_2.i();
            ScreenState screenState = ScreenStateManager.getInstance().screenState;
            if (screenState != null) {
                ScreenStateHelper.release(screenState);
            }
            if (c.getContext() != null) {
                LocalBroadcastManager.getInstance(c.getContext())
                        .unregisterReceiver(c.receiver);
            }
            CompositeDisposable disposable = c.disposable;
            if (disposable != null) {
                disposable.dispose();
                // Clearing the field after disposing means a second pause finds null and skips
                // disposal.
                c.disposable = null;
            }
            InstabugLog.d("IBG-Core", "Stopping Instabug SDK invocation listeners");
            GestureConfig.getInstance().stop();
        } catch (Exception e) {
            InstabugLog.e("IBG-Core", "Something went wrong while Pausing Instabug SDK", e);
        }
    }
}
